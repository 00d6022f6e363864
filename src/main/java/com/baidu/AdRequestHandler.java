/*
 * Runs one ad request on its own thread: it builds a request for the loader's type, fetches the
 * JSON reply through CacheUtil, then for each listed ad downloads its picture and any missing
 * shared assets before saving the ad and adding it to AdManager. Field n in the reply drives the
 * outcome: -1 marks ads unavailable, 0 marks them empty, and any n up to 0 reports NO_AD. Once at
 * least one ad is stored, the loader is flagged so its next fetchAd reloads, and the listener gets
 * onFinished.
 */
package com.baidu;

import android.content.Context;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdRequestHandler extends Thread {

	final AdLoader loader;
	private Context context;
	private AdCallback listener;
	private String indexer;
	private int updatedCount;

	public AdRequestHandler(AdLoader loader, Context context, String indexer,
			AdCallback listener) {
		super();
		this.loader = loader;
		this.context = context;
		this.listener = listener;
		this.indexer = indexer;
	}

	@Override
	public void run() {
		Logger.debug("AdRequestHandler.run", this.loader.type.toString());
		try {
			// An exception from onStart skips the fetch and is only logged.
			this.listener.onStart();
			this.fetchAndStoreAds();
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	private void fetchAndStoreAds() {
		int n = 0;
		JSONObject jsonAds, jsonAd;
		JSONArray adArray;
		String assetName;
		long start = 0;

		try {
			String jsonStr = AdFetcher.buildRequest(
					this.context,
					this.loader.type,
					indexer,
					(AdManager.getInstance().getRequestState()));
			jsonAds = new JSONObject(CacheUtil.fetchString(this.context, jsonStr));

			n = jsonAds.getInt("n");
			AdManager.getInstance().setUnavailable(n == -1);
			AdManager.getInstance().setEmpty(n == 0);

			if (n > 0) {
				AdManager.getInstance().markUpdated(this.loader.type);
			} else if (n <= 0) {
				this.listener.onError(null, ErrorCode.NO_AD);
			}

			adArray = jsonAds.getJSONArray("ad");

			// The loop is bounded by n, not the array length, so a shorter array makes
			// getJSONObject throw a JSONException, which is logged per ad.
			for (int i = 0; i < n; i++) {
				assetName = "";
				try {
					jsonAd = adArray.getJSONObject(i);

					// start records when this ad's processing began and is passed to addAd.
					start = System.currentTimeMillis();

					assetName = CacheUtil.fileNameFor(jsonAd.getString("w_picurl"));
					// A blank picture URL skips the download, and a picture already in the cache
					// is not fetched again.
					if (!jsonAd.getString("w_picurl").trim().equals("")
							&& !CacheUtil.fileExists(false, this.context, assetName)) {
						CacheUtil.downloadToFile(
								false,
								this.context,
								new URL(jsonAd.getString("w_picurl")),
								assetName);
					}

					// A shared asset is downloaded from the asset base URL only when neither
					// findAsset nor the cache has it.
					for (AdAssetType assetType : AdAssetType.all()) {
						if (AdManager.findAsset((String) AdManager.assetNames.get(assetType)) == null
								&& !CacheUtil.fileExists(false, this.context, (String) AdManager.assetNames
										.get(assetType))) {
							CacheUtil.downloadToFile(
									false,
									this.context,
									new URL(String.format("%s/%s", AdManager
											.getInstance().getAssetBaseUrl(), AdManager.assetNames.get(assetType))),
									(String) AdManager.assetNames.get(assetType));
						}
					}

					AdStore.save(this.context, jsonAd, assetName);

					AdManager.getInstance().addAd(this.loader.type, start, jsonAd);

					this.updatedCount++;
				} catch (JSONException e) {
					// After a JSON error the ad's picture file is deleted if its name was
					// computed; other exceptions leave the file in place.
					Logger.error("updateCacheAds", e);
					if (!assetName.equals(""))
						CacheUtil.deleteFile(false, this.context, assetName);
				} catch (Exception e) {
					Logger.error("updateCacheAds", e);
				}
			}

			// Each run creates a new handler, so updatedCount counts only the ads stored in this
			// run.
			if (this.updatedCount > 0) {
				Logger.debug(
						"updateCacheAds",
						String.format(
								"updated (%d/%d)",
								this.updatedCount,
								AdManager.getInstance().getAdCount()));
				this.loader.setUpdating(true);
				this.listener.onFinished(loader.isEmpty());
			} else if (n > 0) {
				// Every listed ad failed, so none can be shown.
				this.listener.onError(null, ErrorCode.NO_AD);
			}

			// Reached after the loop whatever n was, including zero or negative.
			AdManager.getInstance().finishUpdate();
		} catch (Exception e) {
			Logger.error("updateCacheAds", e);
			this.listener.onError(e, ErrorCode.OTHER_EXCEPTION);
		}
	}
}
