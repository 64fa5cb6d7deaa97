package app.state;

/** Something whose creation is tracked by a CreationState. */
public interface CreationSource {}
