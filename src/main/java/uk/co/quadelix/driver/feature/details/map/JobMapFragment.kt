/*
 * Shows a job's map in a satellite GoogleMap, drawing area polygons, a central marker and hazard
 * pins, next to a list of alternative map pages, with tabs to switch between them. The factory
 * methods store the job id, area id and area flag as arguments. onCreate fetches a
 * DetailsViewModel scoped to the activity. onCreateView builds the map, list and tabs, then asks
 * that model to load a site or area map. Each siteMapState emission clears the map, redraws it and
 * refits the camera. The lifecycle callbacks pass through to the MapView, so they need the binding
 * that onCreateView sets.
 */
package uk.co.quadelix.driver.feature.details.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.lifecycle.collect
import extensions.onTabSelected

import app.binding.JobMapBinding

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions

import javax.inject.Inject

import uk.co.quadelix.driver.R
import uk.co.quadelix.driver.feature.details.DetailsViewModel
import uk.co.quadelix.driver.feature.details.MapDisplayModel

class MapFragment : Hilt_MapFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments of the same activity that ask the same way get
     * this same instance.
     */
    private lateinit var model: DetailsViewModel
    private lateinit var controller: AlternativeMapListController
    private lateinit var binding: JobMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected when onCreate runs, or reading this lateinit
        // field throws.
        model = ViewModelProviders.of(requireActivity(), viewModelFactory).get(DetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The collectors are registered before loadJobArguments runs, and that call comes last.
        binding = JobMapBinding.inflate(layoutInflater)
        setupMapView()
        setupAlternativeMapList()
        setupTabs()
        loadJobArguments()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // MapView needs each host lifecycle event passed on to it. These overrides read the
        // lateinit binding, so they assume onCreateView has run.
        binding.jobMap.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.jobMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.jobMap.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.jobMap.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.jobMap.onStop()
    }

    private fun setupMapView() {
        // An empty Bundle is passed, so the MapView restores no saved camera or map state.
        binding.jobMap.onCreate(Bundle())
        binding.jobMap.getMapAsync { googleMap ->
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
            // Collection starts inside the async callback, so map data is drawn only once the
            // GoogleMap is ready.
            collect(model.siteMapState) { data ->
                renderMapContent(data, googleMap)
            }
        }
    }

    private fun setupTabs() {
        collect(model.loadingState) { isLoading ->
            // The tabs stay once the other maps have loaded, so the driver can still switch views.
            binding.mapTabs.visibility = if (isLoading || model.pagesLiveData.value.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Tab 0 shows the map and any other tab hides it. The page list's visibility is not
        // changed here.
        onTabSelected(binding.mapTabs) { tab ->
            binding.jobMap.visibility = if (tab.position == 0) View.VISIBLE else View.GONE
        }
    }

    private fun setupAlternativeMapList() {
        controller = AlternativeMapListController(model)
        binding.pdfView.setController(controller)

        // Each pages emission replaces the controller's data in full.
        collect(model.pagesLiveData) { pages ->
            controller.setData(pages)
        }
    }

    private fun loadJobArguments() {
        // With null arguments nothing is loaded and the map stays empty.
        arguments?.let { args ->
            val jobId = args.getLong("EXTRA_JOB_ID")
            if (isAreaMode()) {
                // getLong gives 0 when the key is missing, so an area instance built without an
                // area id loads area 0.
                val areaIdFromArgs = arguments?.getLong("EXTRA_AREA_ID")
                if (areaIdFromArgs != null) {
                    model.loadAreaMap(jobId, areaIdFromArgs)
                } else {
                    model.loadSiteMap(jobId)
                }
            } else {
                model.loadSiteMap(jobId)
            }
        }
    }

    private fun renderMapContent(mapData: MapDisplayModel, map: GoogleMap) {
        // Clearing first stops markers and polygons from piling up across repeated emissions.
        map.clear()
        val bounds = LatLngBounds.builder()
        addAreaPolygons(mapData, map, bounds)
        addJobMarker(mapData, bounds, map)
        addHazardMarkers(mapData, bounds, map)
        // The camera is fitted only after every polygon vertex, the job point and the hazard
        // points are in the bounds.
        moveCameraToBounds(map, bounds)
    }

    private fun addAreaPolygons(
        mapData: MapDisplayModel,
        map: GoogleMap,
        builder: LatLngBounds.Builder
    ) {
        mapData.areas?.forEach { area ->
            val converted = area.map {
                LatLng(it.latitude, it.longitude)
            }
            map.addPolygon(buildAreaPolygon(converted))
            // Every vertex of every area widens the bounds, so whole polygons fit on screen.
            converted.forEach { builder.include(it) }
        }
    }

    private fun addJobMarker(
        mapData: MapDisplayModel,
        builder: LatLngBounds.Builder,
        map: GoogleMap
    ) {
        // A null centralPoint adds no marker and does not widen the bounds.
        val point = mapData.centralPoint?.let { LatLng(it.latitude, it.longitude) }
        point?.let {
            builder.include(it)
            map.addMarker(MarkerOptions().position(it))
        }
    }

    private fun addHazardMarkers(mapData: MapDisplayModel, builder: LatLngBounds.Builder, map: GoogleMap) {
        mapData.siteHazards?.forEach { hazard ->
            val latLng = hazard.location?.let { LatLng(it.latitude, it.longitude) }
            latLng?.let {
                val markerOptions =
                    MarkerOptions().position(it).title(hazard.name).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_hazard_pin))
                builder.include(it)
                map.addMarker(markerOptions)
            }
        }
    }

    private fun moveCameraToBounds(map: GoogleMap, builder: LatLngBounds.Builder) {
        try {
            // Padding of 300 pixels is tried first. build() throws if no points were included, and
            // newLatLngBounds can fail if the map has no size yet.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 300))
        } catch (e: Exception) {
            try {
                // The retry uses zero padding. With no points at all, build() throws again, so the
                // camera keeps its old position.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0))
            } catch (ignored: Exception) {
                // Both attempts failed; the camera is left where it is
            }
        }
    }

    private fun buildAreaPolygon(area: List<LatLng>): PolygonOptions {
        // The colours are resolved from the context on each call, and requireContext throws if the
        // fragment is detached.
        return PolygonOptions()
            .strokeColor(ContextCompat.getColor(requireContext(), R.color.gc_accent))
            .fillColor(ContextCompat.getColor(requireContext(), R.color.deep_saffron_25))
            .addAll(area)
    }

    private fun isAreaMode(): Boolean {
        // A missing flag or null arguments gives false, which means site mode.
        return arguments?.getBoolean("EXTRA_FOR_AREA", false) ?: false
    }

    companion object Factory {

        /**
         * Builds a site-mode instance with no area id.
         */
        fun newInstance(jobId: Long): MapFragment {
            val fragment = MapFragment()
            val args = Bundle()
            args.putLong("EXTRA_JOB_ID", jobId)
            args.putBoolean("EXTRA_FOR_AREA", false)
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds an area-mode instance, and loadJobArguments passes areaId to loadAreaMap.
         */
        fun newAreaInstance(jobId: Long, areaId: Long): MapFragment {
            val fragment = MapFragment()

            val args = Bundle()
            args.putLong("EXTRA_JOB_ID", jobId)
            args.putLong("EXTRA_AREA_ID", areaId)
            args.putBoolean("EXTRA_FOR_AREA", true)
            fragment.arguments = args

            return fragment
        }
    }
}
