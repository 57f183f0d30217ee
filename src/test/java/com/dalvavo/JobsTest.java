/*
 * JUnit tests on in-memory App Engine datastore, memcache and task queue. Each test starts fresh
 * in namespace "acme" with a stored DomainUser, an AgileUser linked to it and a session for that
 * domain user. Tests get services from ServiceLocator by name, so the registry wiring is checked
 * too.
 */
package com.dalvavo;

import static org.junit.Assert.*;

import com.dalvavo.account.AccountPrefs;
import com.dalvavo.account.service.impl.AccountPrefsServiceImpl;
import com.dalvavo.core.si.Main;
import com.dalvavo.db.ObjectifyGenericDao;
import com.dalvavo.services.ServiceLocator;
import com.dalvavo.session.*;
import com.dalvavo.subscription.Subscription;
import com.dalvavo.user.*;
import com.dalvavo.user.service.*;
import com.google.appengine.api.NamespaceManager;
import com.google.appengine.tools.development.testing.*;
import com.googlecode.objectify.*;
import java.net.*;
import java.util.*;
import org.junit.*;

public class JobsTest
{
    /**
     * JUnit builds a new instance for each test, so these fields start unsaved every time.
     */
    private LocalServiceTestHelper helper = new LocalServiceTestHelper(new LocalDatastoreServiceTestConfig(),
	    new LocalMemcacheServiceTestConfig(), new LocalTaskQueueTestConfig());
    private DomainUser domainUser = new DomainUser();
    private AgileUser user = new AgileUser();

    @Before
    public void setUp()
    {
	helper.setUp();
	ObjectifyService.begin();
	NamespaceManager.set("acme");
	// put fills in domainUser.id, which the AgileUser and the session then use.
	new ObjectifyGenericDao<DomainUser>(DomainUser.class).put(domainUser);
	user.domain_user_id = domainUser.id;
	new ObjectifyGenericDao<AgileUser>(AgileUser.class).put(user);
	SessionManager.set(new UserInfo(domainUser.id));
    }

    @After
    public void tearDown()
    {
	// Drops all local service state so nothing leaks into the next test.
	helper.tearDown();
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownServiceThrows()
    {
	ServiceLocator.lookupService("unknown");
    }

    @Test
    public void agileUsers()
    {
	AgileUserService users = (AgileUserService) ServiceLocator.lookupService("com.dalvavo.user.service.AgileUserService");
	Key<AgileUser> key = users.getCurrentAgileUserKeyFromDomainUser(domainUser.id);
	assertEquals(user.id, users.getCurrentAgileUserFromDomainUser(domainUser.id).id);
	assertEquals(user.id, users.getUser(key).id);
	assertEquals(user.id, users.getCurrentAgileUser(user.id).id);
	assertEquals(domainUser.id, users.getDomainUser(user).id);

	AgileUser current = users.getCurrentAgileUser(), copy = new AgileUser();
	assertEquals(user.id, current.id);
	// Saving an unrelated user must leave the current user object as it is, while saving one with
	// the current id makes that object the current user.
	users.saveAgileUser(new AgileUser());
	assertSame(current, users.getCurrentAgileUser());
	copy.id = user.id;
	users.saveAgileUser(copy);
	assertSame(copy, users.getCurrentAgileUser());
	users.deleteAgileUser(copy);
	// The deleted key loads nothing, and only the unrelated user saved above remains.
	assertNull(users.getUser(key));
	assertEquals(1, users.getUsers().size());
    }

    @Test
    public void accountPrefs()
    {
	// Cast to the implementation because the timezone and tag methods used below are not on the
	// interface.
	AccountPrefsServiceImpl prefs = (AccountPrefsServiceImpl) ServiceLocator.lookupService("com.dalvavo.account.service.AccountPrefsService");
	AccountPrefs accountPrefs = prefs.getAccountPrefs();
	assertNull(prefs.getCurrency());
	accountPrefs.currency = "EUR";
	prefs.saveAccountPrefs(accountPrefs);
	accountPrefs.currency = null;
	// Saving with a null currency is expected to keep the stored EUR.
	prefs.saveAccountPrefs(accountPrefs);
	assertEquals("EUR", prefs.getCurrency());
	assertEquals("FREE", prefs.getPlan().plan_type);
	assertNull(prefs.getAliasNames());

	assertFalse(prefs.setNewTagACL(false).tagsPermission);
	accountPrefs = new AccountPrefs();
	accountPrefs.timezone = "Asia/Kolkata";
	// A fresh object without an id is expected to update the single record. Asia/Kolkata has no
	// daylight saving, so +05:30 holds on any date.
	prefs.update_account_prefs(accountPrefs);
	assertEquals("+05:30", prefs.getTimeZoneInOffset(prefs.getTimeZone()));
	prefs.postDataToUpdateWorkflows(accountPrefs, domainUser);
	assertEquals(1, LocalTaskQueueTestConfig.getLocalTaskQueue().getQueueStateInfo().get("default").getCountTasks());
    }

    @Test
    public void aliasDomains()
    {
	AliasDomainService aliases = (AliasDomainService) ServiceLocator.lookupService("com.dalvavo.user.service.AliasDomainService");
	AliasDomain aliasDomain = new AliasDomain(), cleared = new AliasDomain();
	aliasDomain.domain = cleared.domain = "acme";
	aliasDomain.alias = Arrays.asList("acme-old");
	aliases.saveAliasDomain(aliasDomain);
	// The record is expected in the empty namespace even though the test runs in acme, and the
	// save is expected to have cached alias_domain_of_acme.
	assertEquals("", aliases.getAliasNames("acme").get(0).getKey().getNamespace());
	assertEquals("acme-old", aliases.getCachedAliasDomainName("acme"));
	assertEquals("acme", aliases.getActualDomain("acme-old"));

	cleared.id = aliasDomain.id;
	// Saving the same id without aliases must drop both cache entries: the old alias resolves to
	// itself again and the cached alias name is gone.
	aliases.saveAliasDomain(cleared);
	assertEquals("acme-old", aliases.getActualDomain("acme-old"));
	assertNull(aliases.getCachedAliasDomainName("acme"));
	assertEquals(cleared.id, aliases.getAliasDomain().id);
	aliases.deleteAliasDomain(cleared);
	assertFalse(aliases.checkForAlias());
    }

    @Test
    public void userPrefsAndReferrals()
    {
	UserPrefsService prefs = (UserPrefsService) ServiceLocator.lookupService("com.dalvavo.user.service.UserPrefsService");
	// The first call creates and stores the record, so the listing's first element is that same
	// record.
	assertEquals(prefs.getCurrentUserPrefs().id, prefs.getAllUserPrefs().get(0).id);
	RefererService referers = (RefererService) ServiceLocator.lookupService("com.dalvavo.user.service.RefererService");
	Referer referer = new Referer();
	referers.saveReferer(referer);
	assertEquals(referer.id, referers.getReferers().get(0).id);
    }

    @Test
    public void mainServesSignedInUser() throws Exception
    {
	// Port 0 gets a free port number from the OS; the socket is then closed so Main can bind that
	// port.
	ServerSocket socket = new ServerSocket(0);
	socket.close();
	Main.main(new String[] { "" + socket.getLocalPort(), "acme", "admin@acme.test" });
	URL users = new URL("http://localhost:" + socket.getLocalPort() + "/api/users");
	// The first response line must hold the AgileUser stored by Main, showing that its setup
	// reached the request thread.
	assertTrue(new Scanner(users.openStream()).nextLine().contains("\"domain_user_id\":"));
    }
}
