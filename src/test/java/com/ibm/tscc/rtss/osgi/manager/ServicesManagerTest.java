/*
 * Tests OSGiServicesManager and PluginManager lookups against a real extension registry that
 * loadContributions builds once: the project's plugin.xml plus generated contributions for alpha,
 * beta and a broken one whose class does not exist. A log handler copies every record from
 * PluginManager and OSGiServicesManager into the static records list, which tests search for
 * SEVERE messages. Each test gets a new manager, but the registry and records are shared by all
 * tests, so the gamma test removes what it adds and the two-service counts hold in any order.
 */
package com.ibm.tscc.rtss.osgi.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.tscc.rtss.i18n.msgs.SecurityCoreMessages;
import com.ibm.tscc.rtss.resources.MsgUtil;
import com.ibm.tscc.rtss.spif.IRuntimeService;
import com.ibm.tscc.rtss.spif.ISecurityService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The lookup jobs, through OSGiServicesManager and PluginManager on a real extension registry
 * that holds the project's plugin.xml and this test's contributions.
 */
public class ServicesManagerTest {

	/**
	 * The registry is created with this token, and addContribution and removeExtension must be
	 * given the same object.
	 */
	private static final Object TOKEN = new Object();
	private static final String ALPHA = "test.services.alpha";
	private static final String BETA = "test.services.beta";
	private static final String UNKNOWN = "test.services.unknown";

	/**
	 * A copy-on-write list lets the handler add records while a test is streaming them.
	 */
	private static final List<LogRecord> records = new CopyOnWriteArrayList<>();
	private static IExtensionRegistry registry;
	private final OSGiServicesManager manager = new OSGiServicesManager();

	/** A contributed security service */
	public static class TestService implements ISecurityService {
		private final IRuntimeService runtime = new IRuntimeService() {
		};

		public IRuntimeService getRuntimeService() {
			return runtime;
		}
	}

	@BeforeClass
	public static void loadContributions() throws Exception {
		// Without this early return a second call would attach the handler twice, so each record
		// would be stored twice and the expected count of 2 would become 4.
		if (registry != null) {
			return;
		}
		registry = RegistryFactory.createRegistry(null, TOKEN, null);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// The path is read from the working directory, and the contribution is named after the
		// manager package.
		contribute(PluginManager.class.getPackageName(), Files.readString(Path.of("plugin.xml")));
		// Extension ids get the contributor name as prefix, so "alpha" becomes
		// test.services.alpha, the value of ALPHA.
		contribute("test.services", pluginXml("alpha", TestService.class.getName(), "beta",
				TestService.class.getName(), "broken", "test.services.NoSuchClass"));
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				records.add(record);
			}

			public void flush() {
			}

			public void close() {
			}
		};
		PluginManager.log.addHandler(handler);
		OSGiServicesManager._logger.addHandler(handler);
		// This runs only after the handlers are attached, so records logged while the instance is
		// first obtained, such as the FAILED_LOADING_EXTENS record for broken, reach records.
		PluginManager.getInstance();
	}

	@Test
	public void getSecurityServiceReturnsTheContributedImplementation() {
		ISecurityService alpha = manager.getSecurityService(ALPHA);
		assertTrue(alpha instanceof TestService);
		assertSame(alpha, manager.getSecurityService(ALPHA));
		assertNotSame(alpha, manager.getSecurityService(BETA));
	}

	@Test
	public void getRuntimeServiceReturnsTheServicesRuntimeService() {
		assertSame(manager.getSecurityService(BETA).getRuntimeService(), manager.getRuntimeService(BETA));
	}

	@Test
	public void unknownIdIsLoggedAtSevereAndRefused() {
		assertThrows(RuntimeException.class, () -> manager.getSecurityService(UNKNOWN));
		assertThrows(RuntimeException.class, () -> manager.getRuntimeService(UNKNOWN));
		// One SEVERE record per refused lookup, so two in total, since no other test uses UNKNOWN.
		assertEquals(2, records.stream().filter(r -> r.getLevel() == Level.SEVERE
				&& r.getMessage().contains(UNKNOWN)).count());
	}

	@Test
	public void getSecurityServicesListsEveryLoadedService() {
		// The comparison is done on sets, so the list's order does not matter and broken must be
		// absent.
		assertEquals(Set.of(manager.getSecurityService(ALPHA), manager.getSecurityService(BETA)),
				new HashSet<>(manager.getSecurityServices()));
	}

	@Test
	public void installedAndUninstalledContributionsUpdateTheList() throws Exception {
		contribute("test.later", pluginXml("gamma", TestService.class.getName()));
		// The list changes some time after the registry does, so the test polls instead of
		// checking once.
		waitFor(() -> manager.getSecurityServices().size() == 3);
		assertTrue(manager.getSecurityService("test.later.gamma") instanceof TestService);

		registry.removeExtension(registry.getExtension("test.later.gamma"), TOKEN);
		waitFor(() -> manager.getSecurityServices().size() == 2);
		assertThrows(RuntimeException.class, () -> manager.getSecurityService("test.later.gamma"));
	}

	@Test
	public void contributionWhoseClassFailsIsLoggedAndSkipped() {
		assertTrue(records.stream().anyMatch(r -> r.getLevel() == Level.SEVERE
				&& r.getMessage().equals(MsgUtil.getString(SecurityCoreMessages.class.getName(), "FAILED_LOADING_EXTENS"))
				&& r.getThrown() instanceof CoreException));
		assertFalse(PluginManager.getInstance().getSecurityServiceEntries().containsKey("test.services.broken"));
		assertEquals(2, manager.getSecurityServices().size());
	}

	private static String pluginXml(String... idsAndClasses) {
		StringBuilder xml = new StringBuilder("<plugin>");
		// Arguments are read as id and class pairs: six arguments give three extensions, and an
		// odd count throws at index i + 1.
		for (int i = 0; i < idsAndClasses.length; i += 2) {
			xml.append("<extension id=\"" + idsAndClasses[i]
					+ "\" point=\"com.ibm.tscc.rtss.osgi.manager.securityService\">"
					+ "<securityService securityServiceImpl=\"" + idsAndClasses[i + 1] + "\"/></extension>");
		}
		return xml.append("</plugin>").toString();
	}

	private static void contribute(String name, String xml) {
		// The contribution is not persisted, and the assertion fails if the registry does not
		// accept it.
		assertTrue(registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(name), false, name, null, TOKEN));
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls at most 500 times at 10 ms, about five seconds, then checks once more so that a
		// timeout fails the test.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}
}
