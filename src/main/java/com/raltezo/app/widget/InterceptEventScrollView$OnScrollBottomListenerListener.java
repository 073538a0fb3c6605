/*
 * Callback that InterceptEventScrollView fires when a scroll leaves its content's bottom in view.
 */
package com.raltezo.app.widget;

public abstract interface InterceptEventScrollView$OnScrollBottomListenerListener
{
    public abstract void onBottom();
}
