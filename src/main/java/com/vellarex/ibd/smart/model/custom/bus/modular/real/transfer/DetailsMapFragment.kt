/*
 * Shows a transfer route on an AMap map inside a fragment. initRootView builds the MapView and
 * passes the saved state to its onCreate. initChildView then applies base settings, binds the dot
 * controller to the view lifecycle and centres on the cached user location. When walking-path JSON
 * arrives in the arguments, it parses the points, draws them as a line with start and end markers,
 * and zooms to fit them. The lifecycle overrides pass resume, pause, save and destroy on to the
 * MapView, which must track the host lifecycle.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.real.transfer

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.base.MapDotController
import com.vellarex.ibd.base.model.base.setBaseSetting
import com.vellarex.ibd.base.model.cache.UserLocationCache
import com.vellarex.ibd.base.model.util.dp2px
import com.vellarex.ibd.smart.model.custom.bus.R
import com.google.gson.reflect.TypeToken

class DetailsMapFragment : BaseFragment() {

    override fun initRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 隐私政策同意
        MapsInitializer.updatePrivacyShow(context, true, true)
        // Both consent flags are set before the MapView is constructed, so the map is created with
        // them already in place.
        MapsInitializer.updatePrivacyAgree(context, true)

        mapView = MapView(context)
        mapView.onCreate(savedInstanceState)

        return mapView
    }

    /**
     * Assigned in initRootView; initChildView and every lifecycle override rely on that having run
     * first.
     */
    private lateinit var mapView: MapView

    override fun initChildView() {
        super.initChildView()
        mapView.setBaseSetting()

        MapDotController.bind(mapView, viewLifecycleOwner)

        // Initial view at zoom 12 on the cached location; a drawn walking path later replaces it
        // with a bounds animation.
        mapView.map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                UserLocationCache.getLocationLatLng(),
                12f
            )
        )

        // A missing key yields the empty default, so the check below treats absent and empty
        // values alike.
        val walkPathJson = requireArguments().getString("walkLatLng", "")
        val busPathJson = requireArguments().getString("busLatLng", "")

        // With neither path present, the user is shown an error toast and the fragment is closed.
        if (!walkPathJson.isNullOrEmpty() || !busPathJson.isNullOrEmpty()) {
            if (walkPathJson!!.isNotEmpty()) {
                val boundsBuilder = LatLngBounds.Builder()

                // The TypeToken keeps the generic element type, so Gson builds LatLng objects
                // rather than generic maps.
                val walkPath = BaseModelApplication.getGson()
                    .fromJson<List<LatLng>>(walkPathJson, object : TypeToken<List<LatLng>>() {}.type)

                // Every point widens the bounds, so the final box covers the whole path.
                walkPath.forEach {
                    boundsBuilder.include(it)
                }

                val lineOptions = PolylineOptions()
                // A width of 4 dp is converted to pixels for the current screen density.
                lineOptions.addAll(walkPath)
                    .width(mapView.context.dp2px(4f))
                    .color(mapView.context.resources.getColor(R.color.colorPrimary))
                    .zIndex(18f)
                mapView.map.addPolyline(lineOptions)

                // The path needs at least one point, because first() throws on an empty list; with
                // a single point both markers share one spot.
                setStartEnd(walkPath.first(), walkPath.last())

                // Fits the whole path on screen with 50 pixels of padding on each side.
                mapView.map.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        boundsBuilder.build(),
                        50
                    )
                )
            } else if (busPathJson!!.isNotEmpty()) {

            }
        } else {
            showLongToast("线路信息错误！请重新再试")
            finishThis()
        }

        mapView.map.setOnMyLocationChangeListener { location ->

        }
    }

    /**
     * Decodes the two mipmap icons and adds both markers in one call; false keeps the camera where
     * the bounds animation puts it.
     */
    private fun setStartEnd(start: LatLng, end:LatLng){
        //标记起点
        val startMarkerOptions = MarkerOptions()
            .position(start)
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.icon_transfer_start
                    )
                )
            )
            .zIndex(4f)
        //标记终点
        val endMarkerOptions = MarkerOptions()
            .position(end)
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.icon_transfer_end
                    )
                )
            )
            .zIndex(4f)
        //将标记点加入集合
        val markerList = ArrayList<MarkerOptions>()
        markerList.add(startMarkerOptions)
        markerList.add(endMarkerOptions)

        mapView.map.addMarkers(markerList, false)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The map is destroyed before the fragment's view is torn down, while the view is still
        // attached.
        mapView.onDestroy()
        super.onDestroyView()
    }
}
