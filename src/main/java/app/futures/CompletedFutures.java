/*
 * Shares one CompletableFuture already completed with null, for callers that need a finished
 * result.
 */
package app.futures;

import java.util.concurrent.CompletableFuture;

public final class CompletedFutures {
  public static final CompletableFuture<Object> NULL_RESULT = CompletableFuture.completedFuture(null);
}
