package uk.co.quadelix.driver.feature.dordevio;

/**
 * DordeVioWebBaseActivity casts its generated component to this type before injecting.
 */
public interface DordeVioWebComponent {
	void inject(DordeVioWebActivity target);
}
