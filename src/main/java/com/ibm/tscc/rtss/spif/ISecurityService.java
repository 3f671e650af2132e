package com.ibm.tscc.rtss.spif;

/**
 * A security service, contributed by a plug-in through the extension point
 * com.ibm.tscc.rtss.osgi.manager.securityService.
 */
public interface ISecurityService {

	/**
	 * @return the runtime service of this security service
	 */
	IRuntimeService getRuntimeService();
}
