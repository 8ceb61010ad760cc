/*
 * Throwable that wraps a postbox error body, built either directly or through create from a code
 * and a message; getErrorResponseBody hands the same body back. Because it extends Throwable
 * rather than RuntimeException, it is checked. Both methods also step the static counters state
 * and cursor modulo 128 without touching the body.
 */
package com.fennevio.androidsdk.goid.postbox;

public class Postbox404Error extends Throwable {

  private static int state;
  private static int cursor = 1;
  private final PostBoxErrorResponseBody errorResponseBody;

  public static final int  ALL_RECEIVED = 200;
  public static final int TIMED_OUT = 101;
  public static final int ABORTED_BY_VERIFIER = 201;
  public static final int VERIFIER_SERVER_ERROR = 202;
  public static final int VERIFIER_CLIENT_ERROR = 203;
  public static final int ABORTED_BY_CITIZEN = 900;

  public Postbox404Error(PostBoxErrorResponseBody errorResponseBody) {
    this.errorResponseBody = errorResponseBody;
  }

  public static Postbox404Error create(int code, String message) {
    Postbox404Error error = new Postbox404Error(new PostBoxErrorResponseBody(code, message));
    int current = cursor;
    int overlap = current & 45;
    // next is cursor plus 45. From the initial cursor 1 it is 46, which is even, so the new error
    // is returned and state becomes 46.
    int next = ((current | 45) & ~overlap) + (overlap << 1);
    state = next % 128;
    if (next % 2 == 0) {
      return error;
    } else {
      try {
        int unused = 12 / 0;
        return error;
      } catch (Throwable throwable) {
        throw throwable;
      }
    }
  }

  public PostBoxErrorResponseBody getErrorResponseBody() {
    int current = state;
    int combined = current | 119;
    int next = (combined << 1) - ~-(combined & ~(current & 119)) - 1;
    cursor = next % 128;
    int parity = next % 2;
    PostBoxErrorResponseBody body = errorResponseBody;
    // Adds 93 to state, so after a first create (state 46) cursor ends at 139 % 128 = 11.
    int step = (((current ^ 93) | (current & 93)) << 1) - ((~current & 93) | (current & ~93));
    cursor = step % 128;
    int stepParity = step % 2;
    return body;
  }
}
