package com.ibm.tscc.rtss.osgi.example;

import com.ibm.tscc.rtss.osgi.EclipseController;
import com.ibm.tscc.rtss.spif.ISecurityService;
import com.ibm.tscc.rtss.spif.IServicesManager;

import java.util.logging.Logger;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The example plug-in's activator: on every start it lists the security services that the
 * manager has loaded and looks up the example's own by id.
 */
public class Activator implements BundleActivator {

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

	/**
	 * Extension ids of the two services that this plug-in contributes in its plugin.xml, and of
	 * one that no plug-in contributes
	 */
	private static final String[] SERVICE_IDS = {
		"com.ibm.tscc.rtss.osgi.example.exampleService", //$NON-NLS-1$
		"com.ibm.tscc.rtss.osgi.example.secondExampleService", //$NON-NLS-1$
		"com.ibm.tscc.rtss.osgi.example.noSuchService" }; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) {
		IServicesManager manager = EclipseController.getInstance().getServicesManager();
		for (ISecurityService service : manager.getSecurityServices()) {
			System.out.println("Example: listed security service " + service); //$NON-NLS-1$
		}
		for (String id : SERVICE_IDS) {
			try {
				System.out.println("Example: found " + id + ": security service " //$NON-NLS-1$ //$NON-NLS-2$
						+ manager.getSecurityService(id) + ", runtime service " + manager.getRuntimeService(id)); //$NON-NLS-1$
			} catch (RuntimeException e) {
				System.out.println("Example: id " + id + " refused"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) {
	}
}
