// Stand-in for an in-house layout toast (toast.center.builder; no package serves it): a centred toast of a chosen layout, shown through toast.core.widget.ToastKit.
package toast.center.builder;

import android.view.Gravity;

import toast.core.widget.ToastKit;

public class CenterToast {

    public CenterToast setLayout(int layoutId) {
        ToastKit.INSTANCE.setView(layoutId);
        return this;
    }

    public void show(String text) {
        ToastKit.INSTANCE.setGravity(Gravity.CENTER);
        ToastKit.INSTANCE.show(text);
    }
}
