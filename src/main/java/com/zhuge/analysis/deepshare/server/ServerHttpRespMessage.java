/*
 * Holds the outcome of a ServerHttpRequest: an error string, where null means success, and a raw
 * flag telling subclasses to skip parsing.
 */
package com.zhuge.analysis.deepshare.server;

public abstract class ServerHttpRespMessage extends ServerMessage {

  protected ServerHttpRequest request;
  private String error = null;
  private boolean raw = false;

  public ServerHttpRespMessage(ServerHttpRequest request) {
      this.request = request;
  }

  public void setError(String error) {
      // Only the first non-null error sticks; later calls, including ones passing null, change
      // nothing.
      if(this.error == null) {
          this.error = error;
      }

  }

  public boolean isSuccess() {
      return this.error == null;
  }

  public abstract void onResponse(byte[] data);

  public ServerHttpRequest getRequest() {
      return request;
  }

  public boolean isRaw() {
      return raw;
  }

  public void setRaw(boolean raw) {
      this.raw = raw;
  }

  public String getError() {
      return this.error;
  }

  public String toString() {
      return "ServerHttpRespMessage from " + request.getClass().getSimpleName();
  }
}
