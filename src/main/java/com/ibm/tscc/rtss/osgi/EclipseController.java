package com.ibm.tscc.rtss.osgi;

import com.ibm.tscc.rtss.spif.IServicesManager;

import java.util.logging.Logger;

/**
 * Holds the services manager that the platform's plug-in registers, so that callers can reach it.
 */
public class EclipseController {

	/** Unique identifier for this class */
	public final String EclipseController_java_sourceCodeID =
		"$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

	/* Field containing copyright notice */
	public static final String EclipseController_java_copyright =
		"" //$NON-NLS-1$
		+ "Licensed Materials - Property of Acme Holdings\n" + //$NON-NLS-1$
		"5724-S24\n" + //$NON-NLS-1$
		"(C) Copyright Acme Holdings 2008." + //$NON-NLS-1$
		" All Rights Reserved.\n" + //$NON-NLS-1$
		"U.S. Government Users Restricted Rights -" + //$NON-NLS-1$
		" Use, duplication or disclosure\n" + //$NON-NLS-1$
		"restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with Acme Holdings\n"; //$NON-NLS-1$

	/** Logger for this class */
	public final static Logger _logger = Logger.getLogger(EclipseController.class.getName());

	/** The shared instance */
	private static final EclipseController _instance = new EclipseController();

	/** The registered services manager */
	private IServicesManager _servicesManager;

	private EclipseController() {
	}

	/**
	 * Singleton access method.
	 * @return the controller
	 */
	public static EclipseController getInstance() {
		return _instance;
	}

	/**
	 * Registers the global services manager.
	 * @param servicesManager the manager to register
	 */
	public void setServicesManager(IServicesManager servicesManager) {
		_servicesManager = servicesManager;
	}

	/**
	 * @return the registered services manager, or null before one is registered
	 */
	public IServicesManager getServicesManager() {
		return _servicesManager;
	}
}
