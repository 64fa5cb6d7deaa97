package messaging;

import java.nio.ByteBuffer;

/** A message codec: turns one value into bytes and back. */
public interface Codec {
  ByteBuffer encodeMessage(Object message);

  Object decodeMessage(ByteBuffer message);
}
