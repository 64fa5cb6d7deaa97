package app.channel;

/** The method call result as the command handlers name it. */
public interface Reply extends Result {}
