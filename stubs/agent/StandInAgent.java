package agent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Stand-in for the switch stack's SNMP agent and its sub-agents (a device that cannot be had
 * here). One agent per data file {@code <ipaddress>.txt}, listening on that address: GET, GETNEXT,
 * GETBULK and SET over SNMPv1/v2c (read community "public", write community "private") and v3 USM
 * (users noauth, md5user, shauser). What is SET is kept in memory for the life of the agent; rows
 * are created and destroyed through declared RowStatus columns.
 *
 * <p>Data file lines: {@code <oid> <TYPE> <value>}, TYPE one of INTEGER, STRING (rest of the line),
 * HEX, IPADDRESS, OID, TIMETICKS, COUNTER32, GAUGE32, COUNTER64; {@code #} starts a comment, except
 * {@code #rowstatus <columnOid>}.
 *
 * <p>In-process use: {@code StandInAgent a = StandInAgent.start(dir, port); ... a.stop();}
 */
public class StandInAgent {

    public static final String READ_COMMUNITY = "public";
    public static final String WRITE_COMMUNITY = "private";

    private final List<Agent> agents = new ArrayList<>();

    /** Starts one agent per *.txt file in dataDir, on the address in the file name and the given port. */
    public static StandInAgent start(File dataDir, int port) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".txt"));
        if (files == null || files.length == 0) {
            throw new IOException("no agent data files in " + dataDir);
        }
        Arrays.sort(files);
        StandInAgent set = new StandInAgent();
        try {
            for (File file : files) {
                String address = file.getName().substring(0, file.getName().length() - 4);
                Agent agent = new Agent(address);
                agent.load(file);
                set.agents.add(agent);
                agent.listen(port);
            }
        } catch (IOException | RuntimeException e) {
            set.stop();
            throw e;
        }
        return set;
    }

    /** Stops every agent; the ports are free again when this returns. */
    public synchronized void stop() {
        for (Agent agent : agents) {
            agent.close();
        }
    }

    /** The addresses served, in file-name order. */
    public List<String> addresses() {
        List<String> list = new ArrayList<>();
        for (Agent agent : agents) {
            list.add(agent.address);
        }
        return list;
    }

    /** The value the agent at address holds for oid now (including what was SET), or null. */
    public Variable get(String address, String oid) {
        Agent agent = agent(address);
        synchronized (agent) {
            return agent.data.get(new OID(oid));
        }
    }

    /** Puts a value straight into the agent at address (for a test's set-up). */
    public void put(String address, String oid, Variable value) {
        Agent agent = agent(address);
        synchronized (agent) {
            agent.data.put(new OID(oid), value);
        }
    }

    private Agent agent(String address) {
        for (Agent agent : agents) {
            if (agent.address.equals(address)) {
                return agent;
            }
        }
        throw new IllegalArgumentException("no agent at " + address);
    }

    public static void main(String[] args) throws Exception {
        File dir = new File(args.length > 0 ? args[0] : "stubs/agent/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 161;
        StandInAgent set = start(dir, port);
        for (Agent agent : set.agents) {
            System.out.println(agent.address + ":" + port + "  " + agent.data.get(SYS_DESCR)
                    + "  (" + agent.data.size() + " objects, engine " + agent.engineId.toHexString() + ")");
        }
        System.out.println("communities " + READ_COMMUNITY + "/" + WRITE_COMMUNITY
                + "; v3 users noauth, md5user, shauser. Ctrl-C stops.");
        Runtime.getRuntime().addShutdownHook(new Thread(set::stop));
        new CountDownLatch(1).await();
    }

    private static final OID SYS_DESCR = new OID("1.3.6.1.2.1.1.1.0");

    /** One agent: its address, its objects, its RowStatus columns and its SNMP session. */
    private static class Agent implements CommandResponder {
        final String address;
        final SortedMap<OID, Variable> data = new TreeMap<>();
        final Set<OID> rowStatusColumns = new HashSet<>();
        OctetString engineId;
        Snmp snmp;

        Agent(String address) {
            this.address = address;
        }

        void load(File file) throws IOException {
            int n = 0;
            try (BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                for (String line; (line = in.readLine()) != null; ) {
                    n++;
                    String trimmed = line.trim();
                    if (trimmed.startsWith("#rowstatus")) {
                        rowStatusColumns.add(oid(trimmed.substring(10).trim()));
                    } else if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                        String[] parts = line.replaceFirst("^\\s+", "").split("\\s", 3);
                        if (parts.length < 2) {
                            throw new IOException(file + ":" + n + ": expected <oid> <TYPE> <value>");
                        }
                        try {
                            data.put(oid(parts[0]), value(parts[1], parts.length > 2 ? parts[2] : ""));
                        } catch (RuntimeException e) {
                            throw new IOException(file + ":" + n + ": " + e.getMessage(), e);
                        }
                    }
                }
            }
        }

        static OID oid(String text) {
            return new OID(text.startsWith(".") ? text.substring(1) : text);
        }

        static Variable value(String type, String text) {
            String t = type.equals("STRING") ? text : text.trim();
            switch (type) {
                case "INTEGER": return new Integer32(Integer.parseInt(t));
                case "STRING": return new OctetString(t);
                case "HEX": return hex(t);
                case "IPADDRESS": return new IpAddress(t);
                case "OID": return oid(t);
                case "TIMETICKS": return new TimeTicks(Long.parseLong(t));
                case "COUNTER32": return new Counter32(Long.parseLong(t));
                case "GAUGE32": return new Gauge32(Long.parseLong(t));
                case "COUNTER64": return new Counter64(Long.parseUnsignedLong(t));
                default: throw new IllegalArgumentException("unknown type " + type);
            }
        }

        static OctetString hex(String text) {
            String[] bytes = text.isEmpty() ? new String[0] : text.split("[:\\s]+");
            byte[] value = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                value[i] = (byte) Integer.parseInt(bytes[i], 16);
            }
            return new OctetString(value);
        }

        void listen(int port) throws IOException {
            InetAddress inet = InetAddress.getByName(address);
            SecurityProtocols protocols = SecurityProtocols.getInstance();
            protocols.addAuthenticationProtocol(new AuthMD5());
            protocols.addAuthenticationProtocol(new AuthSHA());
            protocols.addPrivacyProtocol(new PrivDES());
            engineId = new OctetString(MPv3.createLocalEngineID(new OctetString(inet.getAddress())));
            USM usm = new USM(protocols, engineId, 1);
            usm.addUser(new UsmUser(new OctetString("noauth"), null, null, null, null));
            usm.addUser(new UsmUser(new OctetString("md5user"), AuthMD5.ID, new OctetString("md5password"),
                    PrivDES.ID, new OctetString("despassword")));
            usm.addUser(new UsmUser(new OctetString("shauser"), AuthSHA.ID, new OctetString("shapassword"),
                    PrivDES.ID, new OctetString("despassword")));
            MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
            dispatcher.addMessageProcessingModel(new MPv1());
            dispatcher.addMessageProcessingModel(new MPv2c());
            dispatcher.addMessageProcessingModel(new MPv3(usm));
            try {
                snmp = new Snmp(dispatcher, new DefaultUdpTransportMapping(new UdpAddress(inet, port), false));
                snmp.addCommandResponder(this);
                snmp.listen();
            } catch (IOException e) {
                throw new IOException(address + ":" + port + ": " + e.getMessage(), e);
            }
        }

        void close() {
            try {
                if (snmp != null) {
                    snmp.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public synchronized <A extends org.snmp4j.smi.Address> void processPdu(CommandResponderEvent<A> event) {
            PDU request = event.getPDU();
            int type = request == null ? 0 : request.getType();
            if (type != PDU.GET && type != PDU.GETNEXT && type != PDU.GETBULK && type != PDU.SET) {
                return;
            }
            boolean v1 = event.getMessageProcessingModel() == MPv1.ID;
            if (event.getMessageProcessingModel() != MPv3.ID) {
                String community = new String(event.getSecurityName(), StandardCharsets.ISO_8859_1);
                boolean allowed = community.equals(WRITE_COMMUNITY)
                        || (community.equals(READ_COMMUNITY) && type != PDU.SET);
                if (!allowed || (v1 && type == PDU.GETBULK)) {
                    event.setProcessed(true);
                    return;
                }
            }
            PDU response = (PDU) request.clone();
            response.setType(PDU.RESPONSE);
            response.setErrorStatus(0);
            response.setErrorIndex(0);
            List<? extends VariableBinding> in = request.getVariableBindings();
            List<VariableBinding> out = new ArrayList<>();
            int[] error = null;
            if (type == PDU.GET) {
                error = get(in, out, v1);
            } else if (type == PDU.GETNEXT) {
                error = next(in, out, v1);
            } else if (type == PDU.GETBULK) {
                bulk(in, out, request.getNonRepeaters(), request.getMaxRepetitions(),
                        event.getMaxSizeResponsePDU() - 200);
            } else {
                error = set(in, out, v1);
            }
            if (error != null) {
                response.setErrorStatus(error[0]);
                response.setErrorIndex(error[1]);
                out = new ArrayList<>(in);
            }
            response.setVariableBindings(out);
            event.setProcessed(true);
            try {
                respond(event, response);
            } catch (MessageException e) {
                response.setErrorStatus(PDU.tooBig);
                response.setErrorIndex(0);
                response.setVariableBindings(new ArrayList<VariableBinding>());
                try {
                    respond(event, response);
                } catch (MessageException e2) {
                    System.err.println("stand-in agent " + address + ": " + e2.getMessage());
                }
            }
        }

        <A extends org.snmp4j.smi.Address> void respond(CommandResponderEvent<A> event, PDU response)
                throws MessageException {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
                    event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), response,
                    event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
        }

        /** GET; returns {status, index} on a v1 error, else null. */
        int[] get(List<? extends VariableBinding> in, List<VariableBinding> out, boolean v1) {
            for (int i = 0; i < in.size(); i++) {
                OID oid = in.get(i).getOid();
                // Values change only through the data file, SETs and put(), so sysUpTime and
                // counters stay fixed, unlike a running agent, where they advance.
                Variable value = data.get(oid);
                if (value == null || (v1 && value instanceof Counter64)) {
                    if (v1) {
                        return new int[] {PDU.noSuchName, i + 1};
                    }
                    value = sameLength(oid.trim(), oid.size()) ? Null.noSuchInstance : Null.noSuchObject;
                }
                out.add(new VariableBinding(oid, value));
            }
            return null;
        }

        /** True when some object under prefix has an oid of the given length (a known column). */
        boolean sameLength(OID prefix, int size) {
            for (OID key : data.tailMap(prefix).keySet()) {
                if (!key.startsWith(prefix)) {
                    return false;
                }
                if (key.size() == size) {
                    return true;
                }
            }
            return false;
        }

        int[] next(List<? extends VariableBinding> in, List<VariableBinding> out, boolean v1) {
            for (int i = 0; i < in.size(); i++) {
                VariableBinding vb = successor(in.get(i).getOid(), v1);
                if (vb == null) {
                    return new int[] {PDU.noSuchName, i + 1};
                }
                out.add(vb);
            }
            return null;
        }

        /** The lexicographic next object after oid; past the end null (v1) or endOfMibView. */
        VariableBinding successor(OID oid, boolean v1) {
            for (Map.Entry<OID, Variable> e : data.tailMap(oid).entrySet()) {
                if (!e.getKey().equals(oid) && !(v1 && e.getValue() instanceof Counter64)) {
                    return new VariableBinding(e.getKey(), e.getValue());
                }
            }
            return v1 ? null : new VariableBinding(oid, Null.endOfMibView);
        }

        void bulk(List<? extends VariableBinding> in, List<VariableBinding> out, int nonRepeaters,
                int maxRepetitions, int maxSize) {
            int n = Math.max(0, Math.min(nonRepeaters, in.size()));
            for (int i = 0; i < n; i++) {
                out.add(successor(in.get(i).getOid(), false));
            }
            List<OID> last = new ArrayList<>();
            for (int i = n; i < in.size(); i++) {
                last.add(in.get(i).getOid());
            }
            int size = 0;
            for (VariableBinding vb : out) {
                size += vb.getBERLength();
            }
            for (int r = 0; r < maxRepetitions && !last.isEmpty(); r++) {
                boolean allEnd = true;
                for (int i = 0; i < last.size(); i++) {
                    VariableBinding vb = successor(last.get(i), false);
                    size += vb.getBERLength();
                    if (size > maxSize && !out.isEmpty()) {
                        return;
                    }
                    out.add(vb);
                    last.set(i, vb.getOid());
                    allEnd &= vb.getVariable() == Null.endOfMibView;
                }
                if (allEnd) {
                    return;
                }
            }
        }

        /** SET: checks every binding, then applies them all; returns {status, index} on error. */
        int[] set(List<? extends VariableBinding> in, List<VariableBinding> out, boolean v1) {
            Set<OID> creating = new HashSet<>();
            for (VariableBinding vb : in) {
                OID oid = vb.getOid();
                if (rowStatusColumn(oid) != null && !data.containsKey(oid) && isInteger(vb.getVariable(), 4, 5)) {
                    creating.add(vb.getOid());
                }
            }
            for (int i = 0; i < in.size(); i++) {
                int status = check(in.get(i), creating);
                if (status != PDU.noError) {
                    return new int[] {v1 ? v1Status(status) : status, i + 1};
                }
            }
            for (VariableBinding vb : in) {
                OID oid = vb.getOid();
                Variable value = vb.getVariable();
                if (rowStatusColumn(oid) != null && isInteger(value, 4, 5, 6)) {
                    int action = value.toInt();
                    if (action == 6) {
                        destroyRow(oid);
                    } else {
                        // createAndWait always leaves the row notReady (3) here, whereas RFC 2579
                        // makes it notInService (2) once every column the row needs has a value.
                        data.put(oid, new Integer32(action == 4 ? 1 : 3));
                    }
                } else {
                    data.put(oid, value);
                }
                lagRow(oid, value);
                managerRow(oid, value);
                clearCam(oid, value);
                wanRow(oid, value);
                dlciRow(oid, value);
                subRow(oid, value);
                backupRow(oid, value);
                out.add(vb);
            }
            return null;
        }

        /**
         * The switch's own LAG bookkeeping: a LAG row made active gets its id column (.1), the
         * columns .5 to .7 it was not given and a clear fault mask (.10), its base port (columns .3
         * module and .4 port) the LAG id in the port table, and its logical port (100 + id % 100)
         * the base port's rows; a destroyed one frees its ports.
         */
        void lagRow(OID oid, Variable value) {
            OID status = new OID("1.3.6.1.4.1.81.28.1.6.1.1.11");
            OID lagIds = new OID("1.3.6.1.4.1.81.28.1.4.1.1.15");
            if (oid.size() != status.size() + 1 || !oid.startsWith(status)) {
                return;
            }
            int id = oid.last();
            if (isInteger(value, 1, 4)) {
                data.putIfAbsent(new OID("1.3.6.1.4.1.81.28.1.6.1.1.1." + id), new Integer32(id));
                for (int column = 5; column <= 7; column++) {
                    data.putIfAbsent(new OID("1.3.6.1.4.1.81.28.1.6.1.1." + column + "." + id), new Integer32(0));
                }
                data.putIfAbsent(new OID("1.3.6.1.4.1.81.28.1.6.1.1.10." + id), new OctetString(new byte[1]));
                Variable module = data.get(new OID("1.3.6.1.4.1.81.28.1.6.1.1.3." + id));
                Variable port = data.get(new OID("1.3.6.1.4.1.81.28.1.6.1.1.4." + id));
                if (module != null && port != null) {
                    data.put(new OID(lagIds + "." + port + "." + module), new Integer32(id));
                    copyPort(module.toInt(), port.toInt(), 100 + id % 100);
                }
            } else if (isInteger(value, 6)) {
                for (Map.Entry<OID, Variable> e : data.entrySet()) {
                    if (e.getKey().startsWith(lagIds) && e.getValue().toInt() == id) {
                        e.setValue(new Integer32(0));
                    }
                }
            }
        }

        /**
         * Gives port "to" of the module the rows port "from" has in the port tables (index
         * port.module) and the bridge port tables (index (port - 1) * 128 + module), as a LAG's
         * logical port gets its base port's settings.
         */
        void copyPort(int module, int from, int to) {
            String[] tables = {"1.3.6.1.4.1.81.9.1.1", "1.3.6.1.4.1.81.28.1.4.1.1", "1.3.6.1.4.1.81.28.2.1.1.1",
                "1.3.6.1.2.1.17.2.15.1", "1.3.6.1.2.1.17.2.19.1"};
            Map<OID, Variable> copies = new TreeMap<>();
            for (Map.Entry<OID, Variable> e : data.entrySet()) {
                for (int t = 0; t < tables.length; t++) {
                    OID table = new OID(tables[t]), key = e.getKey();
                    OID column = key.size() > table.size() ? key.subOID(0, table.size() + 1) : key;
                    if (!key.startsWith(table)) {
                        continue;
                    }
                    if (t < 3 && key.size() == table.size() + 3 && key.get(table.size() + 1) == from
                            && key.last() == module) {
                        copies.put(new OID(column + "." + to + "." + module), e.getValue());
                    } else if (t >= 3 && key.size() == table.size() + 2 && key.last() == (from - 1) * 128 + module) {
                        copies.put(new OID(column + "." + ((to - 1) * 128 + module)), e.getValue());
                    }
                }
            }
            copies.forEach(data::putIfAbsent);
        }

        static final String[] MANAGERS = {"1.3.6.1.4.1.6889.2.9.1.5.1.1", "1.3.6.1.4.1.6889.2.1.6.1.5.1.1"};

        /**
         * The trap manager tables of the media gateway and the WAN router (MANAGERS), indexed by
         * the manager's address: a row created there holds its address in column .1.
         */
        void managerRow(OID oid, Variable value) {
            for (String table : MANAGERS) {
                OID status = new OID(table + ".5");
                if (oid.size() == status.size() + 4 && oid.startsWith(status) && isInteger(value, 4, 5)) {
                    OID index = oid.subOID(status.size());
                    data.put(new OID(table + ".1").append(index), new IpAddress(index.toDottedString()));
                }
            }
        }

        /**
         * Clear CAM (switch table .32.1 set to 1): the switch forgets the addresses it learned, the
         * rows of the forwarding table (dot1dTpFdbTable) whose status (.3) is learned (3).
         */
        void clearCam(OID oid, Variable value) {
            if (!oid.equals(new OID("1.3.6.1.4.1.81.28.1.5.1.1.32.1")) || !isInteger(value, 1)) {
                return;
            }
            OID fdb = new OID("1.3.6.1.2.1.17.4.3.1");
            OID status = new OID(fdb + ".3");
            Set<OID> learned = new HashSet<>();
            for (Map.Entry<OID, Variable> e : data.entrySet()) {
                if (e.getKey().startsWith(status) && e.getValue().toInt() == 3) {
                    learned.add(e.getKey().subOID(status.size()));
                }
            }
            data.keySet().removeIf(key -> key.startsWith(fdb) && learned.contains(key.subOID(fdb.size() + 1)));
        }

        static final String DS0_BUNDLE = "1.3.6.1.2.1.10.82.3.1.", E = "1.3.6.1.4.1.6889.2.1.6.",
                IF_NAME = "1.3.6.1.2.1.31.1.1.1.1.", PPP_LOWER = "1.3.6.1.2.1.10.23.1.1.1.1.1.";

        /**
         * The WAN router's channel groups: a DS0 bundle row (key 6000 + (port-1)*100 + k) that is
         * created gets its ifName and its rows in the router's tables E.1.1.2.1 and E.2.2.1.1, and
         * a PPP session on top (first free ifIndex from 6500); an encapsulation (E.2.2.1.1.14)
         * set to frame relay (2) replaces that session with the frame-relay interface
         * 7500 + (port-1)*32 + k, and back; a destroyed bundle takes its rows and session along.
         */
        void wanRow(OID oid, Variable value) {
            OID status = new OID(DS0_BUNDLE + "4"), encapsulation = new OID(E + "2.2.1.1.14");
            if (!(oid.size() == status.size() + 1 && oid.startsWith(status) || oid.size() == encapsulation.size() + 1 && oid.startsWith(encapsulation))) {
                return;
            }
            int key = oid.last(), old = session(key);
            if (oid.startsWith(status) ? isInteger(value, 1) : !data.containsKey(new OID(DS0_BUNDLE + "4." + key))) {
                return;
            }
            data.keySet().removeIf(k -> k.last() == old || k.startsWith(new OID(PPP_LOWER)) && data.get(k).toInt() == key);
            if (oid.startsWith(status) && isInteger(value, 6)) {
                data.keySet().removeIf(k -> k.last() == key && (k.startsWith(new OID(IF_NAME)) || k.startsWith(new OID(E))));
                return;
            }
            if (oid.startsWith(status)) {
                data.put(new OID(DS0_BUNDLE + "2." + key), new Integer32(key));
                data.put(new OID(IF_NAME + key), new OctetString("WAN" + key));
                data.put(new OID(E + "1.1.2.1.1." + key), new OctetString(new byte[4]));
                data.put(new OID(E + "1.1.2.1.2." + key), new Integer32(2));
                data.put(new OID(E + "2.2.1.1.6." + key), new OctetString(""));
                data.put(new OID(E + "2.2.1.1.14." + key), new Integer32(1));
                data.put(new OID(E + "2.2.1.1.15." + key), new Integer32(1));
            }
            int ifIndex = 6500;
            if (isInteger(data.get(new OID(E + "2.2.1.1.14." + key)), 2)) {
                ifIndex = 7500 + (key % 1000 / 100) * 32 + key % 100;
            } else {
                while (data.containsKey(new OID("1.3.6.1.2.1.2.2.1.1." + ifIndex))) {
                    ifIndex++;
                }
                data.put(new OID(PPP_LOWER + ifIndex), new Integer32(key));
            }
            for (String column : new String[] {"1.3.6.1.2.1.2.2.1.1.", "1.3.6.1.2.1.2.2.1.7.", "1.3.6.1.2.1.2.2.1.8."}) {
                data.put(new OID(column + ifIndex), new Integer32(column.endsWith("1.") ? ifIndex : 1));
            }
            data.put(new OID(IF_NAME + ifIndex), new OctetString((ifIndex < 7500 ? "PPP" : "FR") + ifIndex));
            data.put(new OID(E + "2.2.1.1.6." + ifIndex), new OctetString(""));
            for (int column = 16; column <= 20; column++) {
                data.put(new OID(E + "2.2.1.1." + column + "." + ifIndex), new Integer32(column == 16 ? 3 : column == 19 ? -1 : 0));
            }
        }

        /**
         * The WAN router's DLCI roles E.2.4.2.1.4.<sub>.<dlci>.<role>: a role created gets its
         * role column (.3), and the DLCI its circuit (frCircuitTable 10.32.2.1.{3 state active,
         * 16 type static, 20 logical ifIndex}) on the frame-relay interface that holds the
         * sub-interface (E.2.4.3.1.2.<frIf>.<sub>.<type>); the circuit goes with the DLCI's last role.
         */
        void dlciRow(OID oid, Variable value) {
            OID status = new OID(E + "2.4.2.1.4"), subs = new OID(E + "2.4.3.1.2"), circuits = new OID("1.3.6.1.2.1.10.32.2.1");
            if (oid.size() != status.size() + 3 || !oid.startsWith(status)) {
                return;
            }
            int sub = oid.get(status.size()), dlci = oid.get(status.size() + 1), role = oid.last();
            int frIf = 0;
            for (Map.Entry<OID, Variable> e : data.entrySet()) {
                if (e.getKey().startsWith(subs) && e.getKey().size() == subs.size() + 3 && e.getValue().toInt() == sub) {
                    frIf = e.getKey().get(subs.size());
                }
            }
            if (isInteger(value, 4, 5)) {
                data.put(new OID(E + "2.4.2.1.3." + sub + "." + dlci + "." + role), new Integer32(role));
                data.put(new OID(circuits + ".3." + frIf + "." + dlci), new Integer32(2));
                data.put(new OID(circuits + ".16." + frIf + "." + dlci), new Integer32(1));
                data.put(new OID(circuits + ".20." + frIf + "." + dlci), new Integer32(sub));
            } else if (isInteger(value, 6)) {
                OID roles = new OID(status + "." + sub + "." + dlci);
                int circuit = frIf;
                if (data.keySet().stream().noneMatch(k -> k.startsWith(roles))) {
                    data.keySet().removeIf(k -> k.startsWith(circuits) && k.size() == circuits.size() + 3
                            && k.get(circuits.size() + 1) == circuit && k.last() == dlci);
                }
            }
        }

        /**
         * The WAN router's sub-interfaces E.2.4.3.1.4.<frIf>.<sub>.<type>: one created gets its
         * number (.2) and type (.3) columns, an empty description (E.2.2.1.1.6) and its name, the
         * frame-relay interface's name then "." and sub % 1000 (FR1.1 for 8001 on FR1).
         */
        void subRow(OID oid, Variable value) {
            OID status = new OID(E + "2.4.3.1.4");
            if (oid.size() != status.size() + 3 || !oid.startsWith(status) || !isInteger(value, 4, 5)) {
                return;
            }
            OID index = oid.subOID(status.size());
            int frIf = index.get(0), sub = index.get(1);
            data.put(new OID(E + "2.4.3.1.2").append(index), new Integer32(sub));
            data.put(new OID(E + "2.4.3.1.3").append(index), new Integer32(index.last()));
            data.put(new OID(IF_NAME + sub), new OctetString(data.get(new OID(IF_NAME + frIf)) + "." + sub % 1000));
            data.put(new OID(E + "2.2.1.1.6." + sub), new OctetString(""));
        }

        /**
         * The WAN router's backup interfaces: setting E.2.2.1.1.17.<primary> (backed up by) to an
         * interface marks that interface's .20 (backup of) with the primary; the old backup's
         * mark is cleared first, so 0 clears it.
         */
        void backupRow(OID oid, Variable value) {
            OID by = new OID(E + "2.2.1.1.17"), of = new OID(E + "2.2.1.1.20");
            if (oid.size() != by.size() + 1 || !oid.startsWith(by)) {
                return;
            }
            int primary = oid.last();
            data.replaceAll((k, v) -> k.startsWith(of) && v.toInt() == primary ? new Integer32(0) : v);
            if (value.toInt() != 0) {
                data.put(new OID(E + "2.2.1.1.20." + value.toInt()), new Integer32(primary));
            }
        }

        /** The ifIndex of the PPP or frame-relay interface on the channel group key, or -1. */
        int session(int key) {
            for (Map.Entry<OID, Variable> e : data.entrySet()) {
                if (e.getKey().startsWith(new OID(PPP_LOWER)) && e.getValue().toInt() == key) {
                    return e.getKey().last();
                }
            }
            int fr = 7500 + (key % 1000 / 100) * 32 + key % 100;
            return data.containsKey(new OID(IF_NAME + fr)) ? fr : -1;
        }

        int check(VariableBinding vb, Set<OID> creating) {
            OID oid = vb.getOid();
            Variable value = vb.getVariable();
            Variable existing = data.get(oid);
            if (rowStatusColumn(oid) != null) {
                if (!(value instanceof Integer32)) {
                    return PDU.wrongType;
                }
                int action = value.toInt();
                if (action < 1 || action > 6 || action == 3) {
                    return PDU.wrongValue;
                }
                for (String table : MANAGERS) {
                    OID status = new OID(table + ".5");
                    // a trap manager's row is indexed by an address: four numbers up to 255
                    if (oid.startsWith(status) && (oid.size() != status.size() + 4
                            || Arrays.stream(oid.subOID(status.size()).getValue()).anyMatch(n -> n < 0 || n > 255))) {
                        return PDU.noCreation;
                    }
                }
                if (existing != null) {
                    return action == 4 || action == 5 ? PDU.inconsistentValue : PDU.noError;
                }
                return action == 4 || action == 5 || action == 6 ? PDU.noError : PDU.inconsistentValue;
            }
            if (existing == null) {
                OID status = rowStatusOf(oid);
                if (status == null || !(data.containsKey(status) || creating.contains(status))) {
                    return PDU.noCreation;
                }
                existing = first(oid.subOID(0, rowStatusColumn(status).size()));
            }
            // Only the syntax of the new value is checked, so any object already held can be SET,
            // read-only ones included, and with no range or length check; a standard agent answers
            // notWritable, wrongValue or wrongLength there.
            if (existing != null && existing.getSyntax() != value.getSyntax()) {
                return PDU.wrongType;
            }
            return PDU.noError;
        }

        static boolean isInteger(Variable value, int... allowed) {
            if (value instanceof Integer32) {
                for (int a : allowed) {
                    if (value.toInt() == a) {
                        return true;
                    }
                }
            }
            return false;
        }

        /** The declared RowStatus column oid is an instance of (column + non-empty index), or null. */
        OID rowStatusColumn(OID oid) {
            for (OID column : rowStatusColumns) {
                if (oid.size() > column.size() && oid.startsWith(column)) {
                    return column;
                }
            }
            return null;
        }

        /** The RowStatus object of the row oid belongs to (same entry, same index), or null. */
        OID rowStatusOf(OID oid) {
            for (OID column : rowStatusColumns) {
                OID entry = column.trim();
                if (oid.size() > column.size() && oid.startsWith(entry)) {
                    return new OID(column).append(oid.subOID(column.size()));
                }
            }
            return null;
        }

        /** The first object under prefix (for the syntax of a new object in a column), or null. */
        Variable first(OID prefix) {
            SortedMap<OID, Variable> tail = data.tailMap(prefix);
            return tail.isEmpty() || !tail.firstKey().startsWith(prefix) ? null : tail.get(tail.firstKey());
        }

        /** Removes every object entry.c.index of the row whose RowStatus object is statusOid. */
        void destroyRow(OID statusOid) {
            OID column = rowStatusColumn(statusOid);
            OID entry = column.trim();
            OID index = statusOid.subOID(column.size());
            data.keySet().removeIf(key -> key.size() == statusOid.size() && key.startsWith(entry)
                    && key.subOID(column.size()).equals(index));
        }

        /** RFC 2576 4.3: the v1 error status for a v2 one. */
        static int v1Status(int status) {
            switch (status) {
                case PDU.wrongValue: case PDU.wrongEncoding: case PDU.wrongType: case PDU.wrongLength:
                case PDU.inconsistentValue:
                    return PDU.badValue;
                case PDU.noAccess: case PDU.notWritable: case PDU.noCreation: case PDU.inconsistentName:
                case PDU.authorizationError:
                    return PDU.noSuchName;
                case PDU.resourceUnavailable: case PDU.commitFailed: case PDU.undoFailed:
                    return PDU.genErr;
                default:
                    return status;
            }
        }
    }
}
