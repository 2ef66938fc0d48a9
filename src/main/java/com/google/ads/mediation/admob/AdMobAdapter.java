/*
 * Turns a mediation request into a request for a single AdView banner or InterstitialAd, then
 * relays that ad's events back to the mediation listener it was given. Both request methods cast
 * the server parameters and extras to the AdMob-specific types and build the request through the
 * shared static helper. The banner path stores its listener in a and its view in c, and the
 * interstitial path uses b and d. The no-argument a() tears down whichever ad exists and nulls it.
 * e() reads d without a check, so the interstitial request must have run, with no teardown since.
 */
package com.google.ads.mediation.admob;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.MediationServerParameters;
import com.google.ads.mediation.NetworkExtras;
import com.google.ads.util.AdUtil;

public class AdMobAdapter
  implements MediationBannerAdapter, MediationInterstitialAdapter
{
  private MediationBannerListener a;
  private MediationInterstitialListener b;
  private AdView c;
  private InterstitialAd d;

  /**
   * Builds the request on a new AdMobAdapterExtras made from the passed extras, so the fixed keys
   * below go on that new object. It then chains the mediation request's values and the extras onto
   * a fresh AdRequest.
   */
  private static AdRequest a(Activity paramActivity, AdMobAdapterServerParameters paramAdMobAdapterServerParameters, MediationAdRequest paramMediationAdRequest, AdMobAdapterExtras paramAdMobAdapterExtras)
  {
    AdMobAdapterExtras localAdMobAdapterExtras = new AdMobAdapterExtras(paramAdMobAdapterExtras);
    localAdMobAdapterExtras.a("_norefresh", "t");
    localAdMobAdapterExtras.a("gw", Integer.valueOf(1));
    // mad_hac is only added when server parameter b is non-null; otherwise the key is left off.
    if (paramAdMobAdapterServerParameters.b != null)
      localAdMobAdapterExtras.a("mad_hac", paramAdMobAdapterServerParameters.b);
    AdRequest localAdRequest = new AdRequest().a(paramMediationAdRequest.b()).a(paramMediationAdRequest.a()).a(paramMediationAdRequest.c()).a(paramMediationAdRequest.d()).a(localAdMobAdapterExtras);
    // Only when the mediation request's e() is true does the request also get AdUtil.a for this
    // activity.
    if (paramMediationAdRequest.e())
      localAdRequest.a(AdUtil.a((Context)paramActivity));
    return localAdRequest;
  }

  @Override
  public final void a()
  {
    // Throws when neither ad exists: before any request was made, or on a second call after
    // teardown.
    if ((this.c == null) && (this.d == null))
      throw new IllegalStateException("Adapter has already been destroyed");
    if (this.c != null)
    {
      this.c.b();
      this.c.a();
      this.c = null;
    }
    if (this.d != null)
    {
      this.d.c();
      this.d = null;
    }
  }

  @Override
  public final void a(MediationBannerListener paramMediationBannerListener, Activity paramActivity, MediationServerParameters paramMediationServerParameters, AdSize paramAdSize, MediationAdRequest paramMediationAdRequest, NetworkExtras paramNetworkExtras)
  {
    AdMobAdapterServerParameters localAdMobAdapterServerParameters = (AdMobAdapterServerParameters)paramMediationServerParameters;
    AdMobAdapterExtras localAdMobAdapterExtras = (AdMobAdapterExtras)paramNetworkExtras;
    this.a = paramMediationBannerListener;
    // Size matching is skipped when the requested size reports d() or c(), or when the extras
    // report c(). Otherwise the size must map onto one of the five fixed sizes below.
    if ((!paramAdSize.d()) && (!paramAdSize.c()) && ((localAdMobAdapterExtras == null) || (!localAdMobAdapterExtras.c())))
    {
      paramAdSize = paramAdSize.a(new AdSize[] { AdSize.b, AdSize.d, AdSize.e, AdSize.c, AdSize.f });
      if (paramAdSize == null)
      {
        // With no matching size the listener gets NO_FILL and no AdView is built, so d() keeps
        // returning null.
        paramMediationBannerListener.a(this, AdRequest.ErrorCode.NO_FILL);
        return;
      }
    }
    String str = localAdMobAdapterServerParameters.a;
    this.c = new AdView(paramActivity, paramAdSize, str);
    // The forwarding listener is attached before the request is loaded, so every event from this
    // load reaches field a, which was set above.
    this.c.a(new a());
    this.c.a(a(paramActivity, localAdMobAdapterServerParameters, paramMediationAdRequest, localAdMobAdapterExtras));
  }

  @Override
  public final void a(MediationInterstitialListener paramMediationInterstitialListener, Activity paramActivity, MediationServerParameters paramMediationServerParameters, MediationAdRequest paramMediationAdRequest, NetworkExtras paramNetworkExtras)
  {
    AdMobAdapterServerParameters localAdMobAdapterServerParameters = (AdMobAdapterServerParameters)paramMediationServerParameters;
    AdMobAdapterExtras localAdMobAdapterExtras = (AdMobAdapterExtras)paramNetworkExtras;
    this.b = paramMediationInterstitialListener;
    String str = localAdMobAdapterServerParameters.a;
    this.d = new InterstitialAd(paramActivity, str);
    // Field b is assigned before this listener is attached, so forwarded interstitial events find
    // it set.
    this.d.a(new b());
    this.d.a(a(paramActivity, localAdMobAdapterServerParameters, paramMediationAdRequest, localAdMobAdapterExtras));
  }

  @Override
  public final Class<AdMobAdapterExtras> b()
  {
    return AdMobAdapterExtras.class;
  }

  @Override
  public final Class<AdMobAdapterServerParameters> c()
  {
    return AdMobAdapterServerParameters.class;
  }

  /**
   * Null before a banner request, after a NO_FILL size mismatch, or after a() has run.
   */
  @Override
  public final View d()
  {
    return this.c;
  }

  @Override
  public final void e()
  {
    this.d.b();
  }

  /**
   * Reads field a on each callback and forwards banner events to it; b() calls two listener
   * methods in order, d() then a().
   */
  private class a
    implements AdListener
  {
    private a()
    {
    }

    @Override
    public final void a()
    {
      AdMobAdapter.this.a.a(AdMobAdapter.this);
    }

    @Override
    public final void a(AdRequest.ErrorCode paramErrorCode)
    {
      AdMobAdapter.this.a.a(AdMobAdapter.this, paramErrorCode);
    }

    @Override
    public final void b()
    {
      AdMobAdapter.this.a.d();
      AdMobAdapter.this.a.a();
    }

    @Override
    public final void c()
    {
      AdMobAdapter.this.a.b();
    }

    @Override
    public final void d()
    {
      AdMobAdapter.this.a.c();
    }
  }

  /**
   * Forwards each interstitial event one to one to the listener in field b, read at callback time.
   */
  private class b
    implements AdListener
  {
    private b()
    {
    }

    @Override
    public final void a()
    {
      AdMobAdapter.this.b.a(AdMobAdapter.this);
    }

    @Override
    public final void a(AdRequest.ErrorCode paramErrorCode)
    {
      AdMobAdapter.this.b.a(AdMobAdapter.this, paramErrorCode);
    }

    @Override
    public final void b()
    {
      AdMobAdapter.this.b.a();
    }

    @Override
    public final void c()
    {
      AdMobAdapter.this.b.b();
    }

    @Override
    public final void d()
    {
      AdMobAdapter.this.b.c();
    }
  }
}
