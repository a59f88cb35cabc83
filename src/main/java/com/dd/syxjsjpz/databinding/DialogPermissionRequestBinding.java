/*
 * Exposes the permission request dialog's four LinearLayout rows and its TextView, and inflates
 * that layout detached from any parent. The views reach the protected constructor in field-name
 * order: camera, location, micro, storage, then tvGoOpen.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;

public abstract class DialogPermissionRequestBinding extends ViewDataBinding {
  @NonNull public final LinearLayout permissionCamera;
  @NonNull public final LinearLayout permissionLocation;
  @NonNull public final LinearLayout permissionMicro;
  @NonNull public final LinearLayout permissionStorage;
  @NonNull public final TextView tvGoOpen;

  /**
   * The four rows share one type, so a misordered call compiles but swaps which row each field
   * points to.
   */
  protected DialogPermissionRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout permissionCamera, LinearLayout permissionLocation, LinearLayout permissionMicro, LinearLayout permissionStorage, TextView tvGoOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionCamera = permissionCamera;
    this.permissionLocation = permissionLocation;
    this.permissionMicro = permissionMicro;
    this.permissionStorage = permissionStorage;
    this.tvGoOpen = tvGoOpen;
  }

  @NonNull
  public static DialogPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent plus attachToParent false means the root is not attached anywhere until the
    // caller adds it.
    return inflateInternal(inflater, R.layout.dialog_permission_request, null, false, DataBindingUtil.getDefaultComponent());
  }
}
