// Stand-in for Google Play services' api exception: keeps the failed status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
  private final Status status;

  public ApiException(Status status) {
    this.status = status;
  }

  public Status getStatus() {
    return status;
  }
}
