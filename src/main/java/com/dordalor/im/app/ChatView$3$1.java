/*
 * Opens the URL the user picked from the link selection dialog by starting a view activity.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;

import java.util.ArrayList;

public class ChatView$3$1
  implements DialogInterface.OnClickListener
{
  public final ChatView$3 this$1;
  /**
   * URLs in the same order as the dialog rows, so a clicked row index picks its URL directly.
   */
  public final ArrayList val$linkUrls;

  public ChatView$3$1(ChatView$3 listener, ArrayList linkUrls)
  {
    this$1 = listener;
    val$linkUrls = linkUrls;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    Uri uri = Uri.parse((String)val$linkUrls.get(which));
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // The chat's provider and account ids, plus the package name as the browser application id,
    // travel with the intent.
    intent.putExtra("providerId", this$1.this$0.mProviderId);
    intent.putExtra("accountId", this$1.this$0.mAccountId);
    intent.putExtra(Browser.EXTRA_APPLICATION_ID, this$1.this$0.mActivity.getPackageName());
    this$1.this$0.mActivity.startActivity(intent);
  }
}
