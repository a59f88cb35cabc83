/*
 * A no-title gate dialog whose title text and confirm action are plain fields set before it is
 * shown. onCreateView reads them once and falls back to a default title when none is set. Confirm
 * runs the action, if there is one, and then dismisses; close only dismisses.
 */
package com.dd.syxjsjpz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dd.syxjsjpz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The "VIP only" gate: a title, a confirm ("开通VIP") that runs the confirm action, and close. Java so that both `title` and `setTitle()` compile. */
public class VipDialog extends DialogFragment {
    private String title;
    private Function0<Unit> onConfirmed;

    /**
     * Both constructors end up here, because the Context constructor delegates to this one without
     * using its argument, so the no-title style is always set.
     */
    public VipDialog() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    public VipDialog(Context context) {
        this();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnConfirmed(Function0<Unit> onConfirmed) {
        this.onConfirmed = onConfirmed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_vip, container, false);
        ((TextView) root.findViewById(R.id.tv_title)).setText(title != null ? title : "该功能为VIP专属功能");
        // The action runs before dismiss; with no action set, the dialog still closes.
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (onConfirmed != null) onConfirmed.invoke();
            dismiss();
        });
        root.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        return root;
    }
}
