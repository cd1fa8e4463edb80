/*
 * Card contract taking an image resource id, body text and two link captions that accept any
 * CharSequence.
 */
package io.onetap.app.receipts.uk.mvp.view;

public interface CardMvpView extends MvpView {

    void setImageResource(int resId);
    void setText(String string);
    void setLeftLinkText(CharSequence text);
    void setRightLinkText(CharSequence text);

}
