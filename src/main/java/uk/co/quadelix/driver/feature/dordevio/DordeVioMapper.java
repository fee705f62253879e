/*
 * Turns a list of ApiSnowSite records into SnowSite jobs, filling every absent value with a
 * default: id 0, empty name and street, coordinates 0.0, geofence radius 0 and canIssueSnowWork
 * false. A null element still yields a SnowSite made of defaults, so there is one job per input
 * element, in input order.
 */
package uk.co.quadelix.driver.feature.dordevio;

import java.util.ArrayList;
import java.util.List;

import app.model.Customer;

import uk.co.quadelix.backend.api.models.ApiCustomer;

/**
 * Set once in the static initializer; mapToJobs is static and does not use it.
 */
public final class DordeVioMapper {
	public static final DordeVioMapper INSTANCE;

	private DordeVioMapper() {
	}

	public static final List<SnowSite> mapToJobs(List<ApiSnowSite> sites) {
		List<SnowSite> jobs;
		if(sites != null) {
			jobs = new ArrayList<>();

			for(ApiSnowSite it : sites) {
				// Example: a site with id 7 and latitude 51.5 and nothing else maps to id 7,
				// latitude 51.5, longitude 0.0, radius 0 and customer Customer(0L, "").
				long id = 0L;
				String name = "";
				String street = "";
				double latitude = 0.0D;
				double longitude = 0.0D;
				Customer customer;
				int geofenceRadius = 0;
				boolean canIssueSnowWork = false;
				Long siteId = it != null?it.getId():null;
				if(siteId != null) {
					id = siteId.longValue();
				}

				String text;
				if(it != null) {
					text = it.getName();
					if(text != null) {
						name = text;
					}
				}

				if(it != null) {
					text = it.getStreet();
					if(text != null) {
						street = text;
					}
				}

				Double coordinate;
				if(it != null) {
					coordinate = it.getLat();
					if(coordinate != null) {
						latitude = coordinate.doubleValue();
					}
				}

				if(it != null) {
					coordinate = it.getLng();
					if(coordinate != null) {
						longitude = coordinate.doubleValue();
					}
				}

				ApiCustomer apiCustomer = it != null?it.getCustomer():null;
				// A missing customer becomes Customer(0L, "") rather than null, so every SnowSite
				// gets a non-null customer.
				if(apiCustomer != null) {
					customer = new Customer(apiCustomer.getId(), apiCustomer.getName());
				} else {
					customer = new Customer(0L, "");
				}

				Integer radius;
				if(it != null) {
					radius = it.getGeofenceRadiusMetres();
					if(radius != null) {
						geofenceRadius = radius.intValue();
					}
				}

				Boolean canIssue;
				if(it != null) {
					canIssue = it.getCanIssueSnowWork();
					if(canIssue != null) {
						canIssueSnowWork = canIssue.booleanValue();
					}
				}

				jobs.add(new SnowSite(id, name, street, latitude, longitude, customer, geofenceRadius, canIssueSnowWork));
			}
		} else {
			// A null list gives an immutable empty list, unlike the ArrayList built otherwise, so
			// adding to it throws UnsupportedOperationException.
			jobs = java.util.Collections.emptyList();
		}

		return jobs;
	}

	static {
		INSTANCE = new DordeVioMapper();
	}
}
