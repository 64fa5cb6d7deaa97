package app.platform;

/** The result that platform channel handlers answer through. */
public interface MethodResult extends app.channel.Reply {}
