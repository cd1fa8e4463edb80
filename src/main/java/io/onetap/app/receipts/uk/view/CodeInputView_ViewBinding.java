/*
 * Attaches and detaches the four code boxes of a CodeInputView. The constructor finds each box by
 * id and collects them, in order, into the target's codeInputs array; unbind drops the array.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class CodeInputView_ViewBinding implements Unbinder {
    public CodeInputView target;

    @UiThread
    public CodeInputView_ViewBinding(CodeInputView target) {
        this(target, target);
    }

    @UiThread
    public CodeInputView_ViewBinding(CodeInputView target, View source) {
        this.target = target;

        // getText and the watchers rely on the array order set here. Each lookup throws if its box
        // is missing or is not an EditText.
        target.codeInputs = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.code_input_0, "field 'codeInputs'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.code_input_1, "field 'codeInputs'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.code_input_2, "field 'codeInputs'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.code_input_3, "field 'codeInputs'", EditText.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeInputView target = this.target;
        // A second unbind fails because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.codeInputs = null;
    }
}
