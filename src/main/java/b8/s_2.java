package b8;

import java.io.ByteArrayOutputStream;

/** The output stream the standard codec writes into. */
public class s_2 extends ByteArrayOutputStream {}
