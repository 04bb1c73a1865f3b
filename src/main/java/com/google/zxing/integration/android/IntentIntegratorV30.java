/*
 * Adapts the IntentIntegrator scan launcher to a framework android.app.Fragment. The parent gets
 * the fragment's activity. startActivityForResult sends the scan intent through the stored
 * fragment, so that fragment receives the result.
 */
package com.google.zxing.integration.android;

import android.app.Fragment;
import android.content.Intent;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * 用于获取条形码扫描结果的帮助类
 *
 * 在<code>android.app.Fragment</code>上使用
 */
public final class IntentIntegratorV30 extends IntentIntegrator {

  /**
   * A non-null value takes over the constructor body and startActivityForResult, which pass their
   * arguments to it and return without running their own code.
   */
  public static transient volatile IncrementalChange $change;

  private Fragment fragment;

  public IntentIntegratorV30(Fragment fragment) {
    super(fragment.getActivity());

    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/google/zxing/integration/android/IntentIntegratorV30;Landroid/app/Fragment;)V", new Object[] { this, fragment });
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
