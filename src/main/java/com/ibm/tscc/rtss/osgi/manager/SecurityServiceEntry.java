package com.ibm.tscc.rtss.osgi.manager;

import com.ibm.tscc.rtss.spif.ISecurityService;

/**
 * Object-wrapper for Security Service extension point.
 */
public class SecurityServiceEntry {
	private final static String SecurityServiceEntry_java_sourceCodeID = "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

	private final static String SecurityServiceEntry_java_copyright = ""//$NON-NLS-1$
			+ "Licensed Materials - Property of Acme Holdings\n" + //$NON-NLS-1$ 
			"5724-S24\n" + //$NON-NLS-1$ 
			"(C) Copyright Acme Holdings 2008." + //$NON-NLS-1$ 
			" All Rights Reserved.\n" + //$NON-NLS-1$ 
			"U.S. Government Users Restricted Rights -" + //$NON-NLS-1$ 
			" Use, duplication or disclosure\n" + //$NON-NLS-1$ 
			"restricted by GSA ADP Schedule " + //$NON-NLS-1$ 
			"Contract with Acme Holdings\n"; //$NON-NLS-1$


	/*
	 * Extension point parameters 
	 */
	/** Attribute name for Security Service Implementation */
	public static final String ATTRIBUTE_SECURITYSERVICEIMPL = "securityServiceImpl"; //$NON-NLS-1$

	/** Plug-in id the extension is declared in. */
	private String pluginId;

	/** Extension id */
	private String extensionId;
	
	/** Name of the extension */
	private String name;

	/** Security Service implementation */
	private ISecurityService securityServiceImpl;

	/**
	 * Every field stays null until a setter runs. PluginManager fills extensionId, pluginId and
	 * the implementation.
	 */
	protected SecurityServiceEntry(){
		pluginId = null;
		extensionId = null;
		name = null;
		securityServiceImpl = null;
	}

	/**
	 * @param extensionId The extensionId to set.
	 */
	public void setExtensionId(String extensionId) {
		// This is the key in PluginManager's map. Changing it after insertion does not re-key the
		// stored entry.
		this.extensionId = extensionId;
	}

	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param pluginId The pluginId to set.
	 */
	public void setPluginId(String pluginId) {
		// This is the namespace of the declaring extension, which differs from the extension id.
		this.pluginId = pluginId;
	}

	/**
	 * @param ssImpl The securityServiceImpl to set.
	 */
	public void setSecurityServiceImpl(ISecurityService ssImpl) {
		// There is no validation, so null is accepted.
		this.securityServiceImpl = ssImpl;
	} 
	
	
	/**
	 * @return pluginId
	 */
	public String getPluginId() {
		return pluginId;
	}

	/**
	 * @return extensionId
	 */
	public String getExtensionId() {
		return extensionId;
	}

	/**
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return securityServiceImpl
	 */
	public ISecurityService getSecurityServiceImpl() {
		// This is null until setSecurityServiceImpl is called.
		// OSGiServicesManager.getRuntimeService dereferences it directly.
		return securityServiceImpl;
	}

}
