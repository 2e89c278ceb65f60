// Stand-in for the interstitial ad service: counts the ads shown; fetches and shows nothing.
package ads;

public class InterstitialAd {

	public int shown;

	public void show() { this.shown++; }
}
