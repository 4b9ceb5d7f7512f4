// Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks), which no registry
// here serves: the outcome of an asynchronous operation. Nothing here produces one.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract Exception getException();

    public abstract boolean isCanceled();

    public abstract TResult getResult();
}
