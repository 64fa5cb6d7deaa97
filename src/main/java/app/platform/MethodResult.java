package app.platform;

import app.channel.Reply;

/** The result that platform channel handlers answer through. */
public interface MethodResult extends Reply {}
