/*
 * Fetches the TXT strings of a domain with a hand-built DNS query sent as one UDP datagram.
 * lookupTxtRecords picks a server through findDnsServer and asks it through queryTxtRecords. On a
 * runtime failure it repeats the query against a fixed address and returns an empty list if that
 * fails too. queryTxtRecords builds the packet with buildDnsQuery and hands the reply to
 * parseTxtRecords. parseTxtRecords walks the header, question and answer sections with
 * skipDnsName, guarding its reads with ensureAvailable; no state is kept between calls.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ByteSequenceBuilder;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.net.IpAddress;
import com.aspose.email.internal.net.IpEndPoint;
import com.aspose.email.internal.netinfo.NetworkInterfaceInfo;
import com.aspose.email.internal.sockets.NetSocket;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.collections.generic.List;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Iterator;

// Performs DNS TXT record lookups over UDP.
class DnsTxtLookup
{
    // Returns all TXT record strings associated with the given domain name.
    public static List<String> lookupTxtRecords(String domain)
    {
        // findDnsServer runs outside both try blocks, so an exception while enumerating interfaces
        // reaches the caller.
        IpAddress dns = findDnsServer();
        try
        {
            // Any RuntimeException, including the bounds errors thrown while parsing, leads to the
            // second attempt; a reply with the wrong ID is not an error and returns an empty list
            // without a retry.
            return queryTxtRecords(dns, domain);
        }
        catch (RuntimeException ex)
        {
        }

        try
        {
            return queryTxtRecords(IpAddress.parse(StringDecoder.decode(new byte[] {})), domain);
        }
        catch (RuntimeException ex2)
        {
        }

        // An empty list means either both attempts failed or the reply held no TXT answers; the
        // two cases are not told apart.
        return new List<String>();
    }

    // Returns the first IPv4 DNS server from the platform network configuration, or a fixed fallback.
    private static IpAddress findDnsServer()
    {
        // Interfaces and their DNS addresses are scanned in platform order and the first with
        // address family 2 is used; if none matches, the fixed address below is parsed and
        // returned.
        NetworkInterfaceInfo[] nics = NetworkInterfaceInfo.getAll();
        int count = nics.length;
        for (int i = 0; i < count; i++)
        {
            NetworkInterfaceInfo nic = nics[i];
            for (Iterator iterator = nic.getIpProperties().getDnsAddresses().iterator(); iterator.hasNext();)
            {
                IpAddress dns = (IpAddress)iterator.next();
                if (dns.getAddressFamily() == 2)
                    return dns;

            }
        }

        return IpAddress.parse(StringDecoder.decode(new byte[] {}));
    }

    // Sends a DNS TXT query using UDP and parses the response to get all TXT records.
    private static List<String> queryTxtRecords(IpAddress dns, String domain)
    {
        // A random 16-bit transaction ID lets parseTxtRecords reject a reply meant for another
        // query.
        int id = new ByteSequenceBuilder().next(65535) & 0xFFFF;
        byte[] query = buildDnsQuery(id, domain);
        // Protocol 17 is UDP; one datagram goes to port 53, the standard DNS port, and one reply
        // is awaited with a timeout of 3000.
        NetSocket udpClient = new NetSocket(2, 2, 17);
        udpClient.setTimeout(3000);
        udpClient.sendTo(query, new IpEndPoint(dns, 53));
        // A 4096-byte buffer holds a single reply; receive reports how many bytes arrived, and
        // only those are parsed.
        byte[] buffer = new byte[4096];
        int length = udpClient.receive(buffer);
        return parseTxtRecords(buffer, length, id);
    }

    // Constructs a DNS query message for the TXT record of the given domain.
    private static byte[] buildDnsQuery(int id, String domain)
    {
        try
        {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Header
            stream.write((byte)((id & 0xFFFF) >> 8));
            // The ID goes first, high byte then low byte, so 0x1A2B is written as 1A 2B.
            stream.write((byte)((id & 0xFFFF) & 0xFF));
            stream.write(0x01);/* Flags: standard query, recursion desired */
            stream.write(0x00);
            stream.write(0x00);
            stream.write(0x01);/* QDCOUNT */
            stream.write(0x00);
            stream.write(0x00);/* ANCOUNT */
            stream.write(0x00);
            stream.write(0x00);/* NSCOUNT */
            stream.write(0x00);
            stream.write(0x00);/* ARCOUNT */
            // Question: QNAME
            String[] labels = StringHelper.split(domain, '.');
            // Each label is written as a length byte followed by its ASCII bytes, so example.com
            // becomes 07 example 03 com, closed by the zero root byte.
            for (String label : labels)
            {
                stream.write((byte)label.length());
                stream.write(TextEncoding.getAscii().getBytes(label));
            }
            stream.write(0x00);/* root */
            stream.write(0x00);/* QTYPE */
            stream.write(0x10);/* TXT */
            stream.write(0x00);/* QCLASS */
            stream.write(0x01);/* IN */
            return stream.toByteArray();
        }
        catch (Throwable e)
        {
            // ByteArrayOutputStream.write(byte[]) declares IOException, so any failure is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }

    }

    // Parses a DNS response and returns all TXT record strings found in the answer section.
    private static List<String> parseTxtRecords(byte[] response, int length, int expectedId)
    {
        List<String> records = new List<String>();
        // length comes from receive; a value outside the buffer is rejected before copying.
        if (length < 0 || length > response.length)
            throw new IndexOutOfBoundsException();

        // only the bytes actually received belong to the response
        response = Arrays.copyOf(response, length);
        int pos = 0;
        // A DNS header is 12 bytes; anything shorter throws IndexOutOfBoundsException, which
        // lookupTxtRecords treats as a failed attempt.
        ensureAvailable(response, pos, 12);
        int id = ((((response[pos] & 0xFF) << 8) | (response[pos + 1] & 0xFF)) & 0xFFFF) & 0xFFFF;
        // A reply whose ID differs from the one sent yields an empty list rather than an error.
        if (id != (expectedId & 0xFFFF))
            return records;

        // Skipping 4 bytes passes the ID and flags to reach QDCOUNT at offset 4, with ANCOUNT at
        // 6. pos += 6 then skips ANCOUNT, NSCOUNT and ARCOUNT to reach the question section at
        // offset 12.
        pos += 4;
        int qd = ((((response[pos] & 0xFF) << 8) | (response[pos + 1] & 0xFF)) & 0xFFFF) & 0xFFFF;
        pos += 2;
        int an = ((((response[pos] & 0xFF) << 8) | (response[pos + 1] & 0xFF)) & 0xFFFF) & 0xFFFF;
        pos += 6;
        // Echoed questions are skipped: a name, then 4 bytes of type and class.
        for (int i = 0; i < qd; i++)
        {
            int[] posRef = new int[] {pos};
            skipDnsName(response, posRef);
            pos = posRef[0];
            // QTYPE and QCLASS
            ensureAvailable(response, pos, 4);
            pos += 4;
        }

        // Only the answer section is read; authority and additional records after it are ignored.
        for (int i = 0; i < an; i++)
        {
            int[] posRef = new int[] {pos};
            skipDnsName(response, posRef);
            pos = posRef[0];
            // Each answer has 10 fixed bytes after its name: type 2, class 2, TTL 4 and RDLENGTH
            // 2; class and TTL are passed over unread.
            ensureAvailable(response, pos, 10);
            int type = ((((response[pos] & 0xFF) << 8) | (response[pos + 1] & 0xFF)) & 0xFFFF) & 0xFFFF;
            pos += 2;
            pos += 2;
            pos += 4;
            int rdLength = ((((response[pos] & 0xFF) << 8) | (response[pos + 1] & 0xFF)) & 0xFFFF) & 0xFFFF;
            pos += 2;
            // RDLENGTH is checked against the bytes left before the data is read or skipped.
            ensureAvailable(response, pos, rdLength & 0xFFFF);
            // Type 0x10 is TXT. Its data is one or more length-prefixed strings, each added as its
            // own entry, so 03 abc 02 de gives abc and de rather than abcde.
            if ((type & 0xFFFF) == 0x10)
            {
                int rdEnd = pos + (rdLength & 0xFFFF);
                while (pos < rdEnd)
                {
                    int l = response[pos++] & 0xFF;
                    // A string length that runs past this record's data throws instead of reading
                    // into the next record.
                    if (l > rdEnd - pos)
                        throw new IndexOutOfBoundsException();

                    String text = TextEncoding.getUtf8().getString(response, pos, l);
                    pos += l;
                    records.addItem(text);
                }
            }
            else
            {
                // Answers of other types, such as CNAME, are stepped over by their data length.
                pos += rdLength & 0xFFFF;
            }

        }

        return records;
    }

    // Skips over a (possibly compressed) DNS name in the response buffer.
    private static void skipDnsName(byte[] data, int[] pos)
    {
        // pos is a one-element array so the advanced offset reaches the caller; label bodies are
        // not checked here, and the caller's next ensureAvailable covers them.
        while (true)
        {
            ensureAvailable(data, pos[0], 1);
            // The byte is read signed, so each test masks it with 0xFF.
            int len = data[pos[0]++];
            if ((len & 0xFF) == 0)
                return;
            else if ((len & 0xFF & 0xC0) == 0xC0)
            {
                // Top bits 11 mark a two-byte compression pointer, which always ends the name;
                // since the name is only skipped, the second byte is passed and the pointer is not
                // followed.
                pos[0]++;
                return;
            }
            else
                pos[0] += len & 0xFF;

        }
    }

    // Checks that count bytes starting at pos lie within the data.
    private static void ensureAvailable(byte[] data, int pos, int count)
    {
        // The check is written as pos > data.length - count so that pos + count cannot overflow;
        // with length 12 and pos 0, count 12 passes and count 13 fails.
        if (pos < 0 || count < 0 || pos > data.length - count)
            throw new IndexOutOfBoundsException();
    }
}
