package com.ibm.tscc.rtss.osgi.manager;

import com.ibm.tscc.rtss.osgi.EclipseController;

import java.util.logging.Logger;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 * 
 */
public class Activator extends Plugin {
			
	/** Unique identifier for this class */
	public final String Activator_java_sourceCodeID = 
		"$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$
	
	/* Field containing copyright notice */
	public static final String Activator_java_copyright =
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
	public final static Logger _logger = Logger.getLogger(Activator.class.getName());

	// The shared instance
	private static Activator plugin;
	

	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// Any failure during start is logged with Logger.throwing, which writes at FINER, and then
		// rethrown so the framework still sees the bundle fail to start.
		try {
			super.start(context);
			// Set only after super.start succeeds, so getDefault returns null before start, after
			// a failed start, and after stop.
			plugin = this;
			// initialize global services manager
			EclipseController.getInstance().setServicesManager(new OSGiServicesManager());
		} catch (Exception exc) {
			_logger.throwing(this.getClass().getName(), "start()", exc); //$NON-NLS-1$
			throw exc;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault already returns null while the plug-in shuts
		// down.
		plugin = null;
		EclipseController.getInstance().setServicesManager(null);
		PluginManager.getInstance().shutdown();
		super.stop(context);
	}
	

	public static Activator getDefault() {
		return plugin;
	}
	
}
