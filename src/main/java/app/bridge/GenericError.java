/*
 * Start result that carries any error message supplied by the caller.
 */
package app.bridge;

import start.StartResult;

/** Kết quả lỗi mang thông điệp tuỳ ý. */
public final class GenericError extends StartResult {
  public GenericError(String message) {
    super(message);
  }
}
