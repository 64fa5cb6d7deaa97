package app.channel;

/** The messenger under the name app.channel uses; one and the same as the pigeon code's Messenger. */
public interface BinaryMessenger extends messaging.Messenger {}
