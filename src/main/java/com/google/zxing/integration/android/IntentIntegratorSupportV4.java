/*
 * Adapts the IntentIntegrator scan launcher to a support-library Fragment. The constructor gives
 * the fragment's host activity to the parent and keeps the fragment. startActivityForResult then
 * sends the scan intent through that fragment, so the result comes back to the fragment rather
 * than the activity.
 */
package com.google.zxing.integration.android;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * 用于获取条形码扫描结果的帮助类
 * <p>
 * Fragment上使用，必须是<code>android.support.v4.app.Fragment</code>
 * </p>
 */
public final class IntentIntegratorSupportV4 extends IntentIntegrator {

  /**
   * When non-null, the constructor body and startActivityForResult both hand their arguments to it
   * and return early instead of running their own code.
   */
  public static transient volatile IncrementalChange $change;

  private Fragment fragment;

  public IntentIntegratorSupportV4(Fragment fragment) {
    super(fragment.getActivity());

    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/google/zxing/integration/android/IntentIntegratorSupportV4;Landroid/support/v4/app/Fragment;)V", new Object[] { this, fragment });
      return;
    }

    this.fragment = fragment;
  }

  @Override
  public void startActivityForResult(Intent intent, int code) {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("startActivityForResult.(Landroid/content/Intent;I)V", new Object[] { this, intent, new Integer(code) });
      return;
    }

    fragment.startActivityForResult(intent, code);
  }
}
