package com.ibm.tscc.rtss.osgi.manager;

import java.util.logging.Logger;

/**
 * 
 *  A factory for creating PluginEntry objects.
 *
 */
public class PluginEntryFactory {

	/** Unique identifier for this class */
	private static final String PluginEntryFactory_java_sourceCodeID =
			"$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

	/** Field containing copyright notice */
	private static final String PluginEntryFactory_java_copyright =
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
	public static final Logger log = Logger.getLogger(PluginEntryFactory.class.getName());

	
	/**
	 * Creates a new security service entry.
	 * @return the new, empty entry
	 */
	public static SecurityServiceEntry createSecurityServiceEntry(){
		// The SecurityServiceEntry constructor is protected, so outside its package, instances are
		// obtained here. Every field starts null, and the caller must set the ids and the
		// implementation.
		return new SecurityServiceEntry();
	}
}
