package com.ibm.tscc.rtss.osgi.example;

import com.ibm.tscc.rtss.spif.IRuntimeService;
import com.ibm.tscc.rtss.spif.ISecurityService;

import java.util.logging.Logger;

/**
 * A security service that the example plug-in contributes, with a runtime service of its own.
 */
public class ExampleSecurityService implements ISecurityService {

	/** Unique identifier for this class */
	public final String ExampleSecurityService_java_sourceCodeID =
		"$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

	/* Field containing copyright notice */
	public static final String ExampleSecurityService_java_copyright =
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
	public final static Logger _logger = Logger.getLogger(ExampleSecurityService.class.getName());

	/** The runtime service of this security service */
	private final IRuntimeService _runtimeService = new IRuntimeService() {
		@Override
		public String toString() {
			return ExampleSecurityService.this + ".runtime"; //$NON-NLS-1$
		}
	};

	/*
	 * (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.ISecurityService#getRuntimeService()
	 */
	public IRuntimeService getRuntimeService() {
		return _runtimeService;
	}

	/**
	 * @return the class's simple name
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
