/*
 * Handles an open message by reading its "a" action from the parameter map and choosing one of
 * three kinds: "webapp", "expand", or "intent" for any other value. Each kind is wrapped with the
 * full map in a new com.google.ads.internal.e and handed, together with the manager, to the static
 * AdActivity.StaticMethodWrapper.a. Field a is held, but the calls go through the class.
 */
package com.google.ads;

import android.webkit.WebView;

import java.util.HashMap;

public class z
  implements o
{
  private AdActivity.StaticMethodWrapper a;

  public z()
  {
    this(new AdActivity.StaticMethodWrapper());
  }

  private z(AdActivity.StaticMethodWrapper paramStaticMethodWrapper)
  {
    this.a = paramStaticMethodWrapper;
  }

  @Override
  public final void a(com.google.ads.internal.d paramManager, HashMap<String, String> paramHashMap, WebView paramWebView)
  {
    String str = (String)paramHashMap.get("a");
    // Without an action it logs and returns, so nothing is launched.
    if (str == null)
    {
      com.google.ads.util.b.a("Could not get the action parameter for open GMSG.");
      return;
    }
    if (str.equals("webapp"))
    {
      AdActivity.StaticMethodWrapper localStaticMethodWrapper2 = this.a;
      AdActivity.StaticMethodWrapper.a(paramManager, new com.google.ads.internal.e("webapp", paramHashMap));
      return;
    }
    if (str.equals("expand"))
    {
      AdActivity.StaticMethodWrapper localStaticMethodWrapper1 = this.a;
      AdActivity.StaticMethodWrapper.a(paramManager, new com.google.ads.internal.e("expand", paramHashMap));
      return;
    }
    // Any action other than the two above falls through to "intent".
    AdActivity.StaticMethodWrapper localStaticMethodWrapper = this.a;
    AdActivity.StaticMethodWrapper.a(paramManager, new com.google.ads.internal.e("intent", paramHashMap));
  }
}
