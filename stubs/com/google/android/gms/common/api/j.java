// Stand-in for Google Play services' api exception: keeps the failed status.
package com.google.android.gms.common.api;

public class j extends Exception {
  public final Status status;

  public j(Status status) {
    this.status = status;
  }
}
