package agent;

import java.io.File;

import org.junit.rules.ExternalResource;

/** The stand-in agent serving stubs/agent/data on port 161 while a test class runs. */
public class AgentRule extends ExternalResource {

    private StandInAgent agent;

    protected void before() throws Throwable {
        // Port 161 is the standard SNMP port, so the sessions need no port setting; it must be
        // free while the class runs.
        agent = StandInAgent.start(new File("stubs/agent/data"), 161);
    }

    protected void after() {
        // Stopped after the class so the next class can bind the port again.
        agent.stop();
    }

    public StandInAgent agent() {
        return agent;
    }
}
