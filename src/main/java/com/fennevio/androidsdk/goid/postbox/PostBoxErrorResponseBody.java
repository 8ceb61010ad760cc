/*
 * Gson-mapped error body with a numeric code and a message, bound to the JSON keys "code" and
 * "message".
 */
package com.fennevio.androidsdk.goid.postbox;

import com.google.gson.annotations.SerializedName;

public class PostBoxErrorResponseBody {

  @SerializedName("code")
  public int code;

  @SerializedName("message")
  public String message;

  public PostBoxErrorResponseBody(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
