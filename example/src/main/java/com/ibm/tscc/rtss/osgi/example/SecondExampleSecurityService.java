package com.ibm.tscc.rtss.osgi.example;

import java.util.logging.Logger;

/**
 * The example plug-in's second security service, contributed under its own id.
 */
public class SecondExampleSecurityService extends ExampleSecurityService {

	/** Unique identifier for this class */
	public final String SecondExampleSecurityService_java_sourceCodeID =
		"$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

	/* Field containing copyright notice */
	public static final String SecondExampleSecurityService_java_copyright =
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
	public final static Logger _logger = Logger.getLogger(SecondExampleSecurityService.class.getName());
}
