/*
 * Resolves security services and their runtime services by extension id, reading the entries that
 * PluginManager loads from the extension registry and keeps current. Each lookup goes through
 * PluginManager.getInstance(), so the first lookup creates that manager, loading the entries and
 * registering its listener, if none exists yet. An unknown id is logged and ends in a
 * RuntimeException. Construction runs init, which sets a flag shared by every instance.
 */
package com.ibm.tscc.rtss.osgi.manager;

import com.ibm.tscc.rtss.i18n.msgs.SecurityCoreMessages;
import com.ibm.tscc.rtss.resources.MsgUtil;
import com.ibm.tscc.rtss.spif.IRuntimeService;
import com.ibm.tscc.rtss.spif.ISecurityService;
import com.ibm.tscc.rtss.spif.IServicesManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Services manager for OSGi-based platform.
 */
public class OSGiServicesManager implements IServicesManager{

	/** Unique identifier for this class */
	public final String OSGiServicesManager_java_sourceCodeID =
        "$Id: %Z%%M%    %I%  %W%  %G%  %U% $"; //$NON-NLS-1$

    /* Field containing copyright notice */
    public static final String OSGiServicesManager_java_copyright =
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
	public final static Logger _logger = Logger.getLogger(OSGiServicesManager.class.getName());
    
	/**
	 * Static, so one constructed instance makes isInitialized true on every instance; nothing here
	 * sets it back to false.
	 */
	private static boolean _initialized = false;
	
	private static OSGiServicesManager _instance = null;
	
	
	/**
	 * Creates the shared instance on first call; the instance Activator builds with new is a
	 * separate object and is not stored here.
	 */
	public static OSGiServicesManager getInstance()
	{
		if( _instance == null )
		{
			_instance = new OSGiServicesManager();	
		}
		return _instance;
	}
	
	public OSGiServicesManager()
	{
		init();
	}
	
	/*
	 * Returns details for the Security Service extension point by specified id.
	 * 
	 * @param extensionId security service extension id
	 * 
	 * @return details for the Security Service extension point
	 */
	private SecurityServiceEntry getSecurityServiceEntry(String extensionId) {
		// Yields null when the id has no entry, which both public lookups turn into an exception.
		SecurityServiceEntry entry = null;
		Map<String, SecurityServiceEntry> ssEntries = PluginManager.getInstance().getSecurityServiceEntries();
		if (ssEntries.containsKey(extensionId)) {
			entry = ssEntries.get(extensionId);
		}
		return entry;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.IServicesManager#getSecurityService(java.lang.String)
	 */
	public ISecurityService getSecurityService (String secSvcTypeId) {
		// An unknown id is logged twice: at SEVERE with the localized message, then at FINER with
		// the new exception so its stack trace reaches the log; the exception itself carries no
		// message.
		SecurityServiceEntry sse = getSecurityServiceEntry(secSvcTypeId);
		if (sse == null) {
			String msg = MsgUtil.getString(
					SecurityCoreMessages.class.getName(),"GET_SECURITY_SVC_ERROR", new Object[]{secSvcTypeId});
			_logger.logp(Level.SEVERE, this.getClass().getName(), "getSecurityService()", msg); //$NON-NLS-1$
			RuntimeException re = new RuntimeException();
			_logger.logp(Level.FINER, this.getClass().getName(), "getSecurityService()", msg, re); //$NON-NLS-1$
			throw(re);
		}
		return sse.getSecurityServiceImpl();
	}

	

	/*
	 * (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.IServicesManager#getRuntimeService(java.lang.String)
	 */
	public IRuntimeService getRuntimeService(String secSvcTypeId) {
		SecurityServiceEntry sse = getSecurityServiceEntry(secSvcTypeId);
		if (sse == null) {
			String msg = MsgUtil.getString(
					SecurityCoreMessages.class.getName(), "GET_RUNTIME_SVC_ERROR", new Object[]{secSvcTypeId});
			_logger.logp(Level.SEVERE, this.getClass().getName(), "getRuntimeService()", msg); //$NON-NLS-1$
			RuntimeException re = new RuntimeException();
			_logger.logp(Level.FINER, this.getClass().getName(), "getRuntimeService()", msg, re); //$NON-NLS-1$
			throw(re);
		}
		// The runtime service comes from the entry's security service implementation rather than
		// being stored in the entry.
		return sse.getSecurityServiceImpl().getRuntimeService();
	}
	

	/*
	 * (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.IServicesManager#getSecurityServices()
	 */
	public Collection<ISecurityService> getSecurityServices() {
		List<ISecurityService> ssImplList = new ArrayList<ISecurityService>();
		Map<String, SecurityServiceEntry> ssEntries = PluginManager.getInstance().getSecurityServiceEntries();
		// Iterating a Collections.synchronizedMap view requires holding the map's lock by hand,
		// because registry callbacks can add or remove entries at the same time.
		synchronized (ssEntries) {
			for (SecurityServiceEntry entry : ssEntries.values()) {
				ssImplList.add(entry.getSecurityServiceImpl());
			}
		}
		// A new list is returned, so later registry changes do not alter what the caller holds.
		return ssImplList;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.IServicesManager#init()
	 */
	public void init() {
		// Runs from the constructor, so it has run before getInstance returns.
		_initialized = true;
	}


	/*
	 * (non-Javadoc)
	 * @see com.ibm.tscc.rtss.spif.IServicesManager#isInitialized()
	 */
	public boolean isInitialized() {
		return _initialized;
	}
	
}
