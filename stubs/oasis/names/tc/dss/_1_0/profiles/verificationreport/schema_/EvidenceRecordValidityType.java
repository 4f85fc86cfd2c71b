/*
 * Stand-in for the class of the same name that a schema compiler generates from the OASIS DSS
 * verification report schema (no registry serves a build of it): the members this code calls.
 */
package oasis.names.tc.dss._1_0.profiles.verificationreport.schema_;

public class EvidenceRecordValidityType {
}
