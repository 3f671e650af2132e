package com.ibm.tscc.rtss.i18n.msgs;

import java.util.ListResourceBundle;
import java.util.logging.Logger;

/**
 * Messages of the security services manager.
 */
public class SecurityCoreMessages extends ListResourceBundle {

	/** Unique identifier for this class */
	public final String SecurityCoreMessages_java_sourceCodeID =
		"$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

	/* Field containing copyright notice */
	public static final String SecurityCoreMessages_java_copyright =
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
	public final static Logger _logger = Logger.getLogger(SecurityCoreMessages.class.getName());

	private static final Object[][] CONTENTS = {
		{ "GET_SECURITY_SVC_ERROR", "No security service is registered with id {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "GET_RUNTIME_SVC_ERROR", "No runtime service: no security service is registered with id {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "FAILED_LOADING_EXTENS", "Failed loading a security service extension; it is skipped." }, //$NON-NLS-1$ //$NON-NLS-2$
	};

	/*
	 * (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return CONTENTS;
	}
}
