package com.ibm.tscc.rtss.spif;

import java.util.Collection;

/**
 * Gives access to the security services that the platform has loaded.
 */
public interface IServicesManager {

	/**
	 * @param secSvcTypeId extension id of the security service
	 * @return the security service of that id
	 * @throws RuntimeException when no service has that id
	 */
	ISecurityService getSecurityService(String secSvcTypeId);

	/**
	 * @param secSvcTypeId extension id of the security service
	 * @return the runtime service of the security service of that id
	 * @throws RuntimeException when no service has that id
	 */
	IRuntimeService getRuntimeService(String secSvcTypeId);

	/**
	 * @return all loaded security services
	 */
	Collection<ISecurityService> getSecurityServices();

	/**
	 * Initializes the manager.
	 */
	void init();

	/**
	 * @return whether the manager is initialized
	 */
	boolean isInitialized();
}
