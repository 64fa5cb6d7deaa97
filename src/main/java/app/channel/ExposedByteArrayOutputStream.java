package app.channel;

import java.io.ByteArrayOutputStream;

/** The output stream the standard codec writes into. */
public class ExposedByteArrayOutputStream extends ByteArrayOutputStream {}
