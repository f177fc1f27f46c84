// Stand-in for Google Play services' task completion source: completed once, with a result or an
// exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
  private boolean complete;
  private Object result;
  private Exception exception;

  public void setResult(Object result) {
    complete();
    this.result = result;
  }

  public void setException(Exception exception) {
    complete();
    this.exception = exception;
  }

  private void complete() {
    if(complete) {
      throw new IllegalStateException("Task is already complete");
    }
    complete = true;
  }

  public Object getResult() {
    return result;
  }

  public Exception getException() {
    return exception;
  }
}
