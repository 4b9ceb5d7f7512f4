/*
 * Single-method listener told when a load fails; it carries no error details.
 */
package com.yalantis.ucrop.callback;

public interface DrawListener {

    void onLoadFail();

}
