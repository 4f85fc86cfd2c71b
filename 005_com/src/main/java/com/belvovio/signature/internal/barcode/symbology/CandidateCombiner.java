/*
 * Turns a list of match sets, one per symbol position, into groups of weighted candidate codewords
 * and picks codeword sequences from them; it also ranks finished decode candidates. combine and
 * combineAll build the groups with toCandidateGroups, filter them, and stop if any group is empty.
 * combineAll then adds the anchor pick, the heaviest pick and an enumeration over pruned groups,
 * where only the best-scoring groups are expanded within a size limit. buildResult scores each
 * chosen sequence, and a validator may reject it. The select methods keep the longest results,
 * prefer those whose text passes the character rules, and then take the widest or
 * highest-threshold one.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.shared.vendor.barcode.core.collections.ObjectList;
import com.belvovio.signature.internal.shared.vendor.barcode.core.numerics.IntBits;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.shared.vendor.barcode.core.runtime.NumberComparer;
import com.belvovio.signature.internal.arrays.StringUtils;

class CandidateCombiner {

    /**
     * Holds one chosen codeword sequence. quality is the lowest node weight, capped at 1.0.
     * average is the mean of the weights, each scaled by how close the node's position is to its
     * group's anchor position.
     */
    static class CombinationResult {
        public Integer[] codewords = null;
        public float quality = 0;
        public float average = 0;

        public CombinationResult(Integer[] codewords, float quality, float average) {
            this.codewords = codewords;
            this.quality = quality;
            this.average = average;
        }
    }

    /**
     * Callback that can reject a whole codeword sequence; buildResult returns null for any
     * sequence it refuses.
     */
    interface CombinationValidator {
        boolean isValid(Integer[] combination);
    }

    /**
     * Callback that filterGroups applies to each node, passing the node's symbol value, its group
     * index and the number of groups.
     */
    interface CandidateFilter {
        boolean accept(int value, int index, int total);
    }

    /**
     * Pairs a group index with its score so selectBestCombinations can sort groups. Ordering is
     * ascending by score, and compareTo casts its argument, so it can only be compared with other
     * WeightedIndex values.
     */
    protected static class WeightedIndex implements Comparable {
        public double score;
        public int index;

        public WeightedIndex(double score, int index) {
            this.score = score;
            this.index = index;
        }

        public int compareScore(WeightedIndex o) {
            return NumberComparer.compare(this.score, o.score);
        }

        @Override
        public int compareTo(Object other) {
            return this.compareScore((WeightedIndex) other);
        }
    }

    /**
     * One candidate codeword for a position: symbolValue is the codeword, weight its quality, and
     * position a count used as its strength. isStart marks the node built from the match set
     * itself rather than from one of its snapshots.
     */
    protected static class CandidateNode {
        public int symbolValue = 0;
        public float weight = 0;
        public int position = 0;
        public boolean isStart = false;

        /**
         * A snapshot node takes start as the codeword, cost as the weight and count as the
         * position.
         */
        public CandidateNode(MatchSet.Snapshot snapshot) {
            this.symbolValue = snapshot.start;
            this.weight = snapshot.cost;
            this.position = snapshot.count;
        }

        /**
         * The match set node takes index, error and the number of candidates, and is flagged as
         * the group's anchor.
         */
        public CandidateNode(MatchSet matchSet) {
            this.symbolValue = matchSet.index;
            this.weight = matchSet.error;
            this.position = matchSet.candidates.size();
            this.isStart = true;
        }
    }

    // Convert MatchSets to CandidateNode groups
    protected static ObjectList<CandidateNode>[] toCandidateGroups(ObjectList<MatchSet> allMatches) {
        // Builds one group per match set, in the same order as the input. Each group begins with
        // the match set's own node followed by one node per snapshot, so no group is empty at this
        // point.
        ObjectList<CandidateNode>[] groups = new ObjectList[allMatches.size()];

        for (int i = 0; i < allMatches.size(); ++i) {
            MatchSet matches = allMatches.get(i);
            ObjectList<CandidateNode> group = new ObjectList<CandidateNode>();
            groups[i] = group;

            group.add(new CandidateNode(matches));

            for (int j = 0; j < matches.snapshots.size(); ++j) {
                group.add(new CandidateNode(matches.snapshots.get(j)));
            }
        }

        return groups;
    }

    // Filter candidate groups based on custom criteria
    protected static ObjectList<CandidateNode>[] filterGroups(ObjectList<CandidateNode>[] source, CandidateFilter predicate) {
        // Keeps the groups in the same order as source. A null predicate copies every node;
        // otherwise a node stays only when accept returns true for its symbol value, group index
        // and group count.
        ObjectList<CandidateNode>[] filtered = new ObjectList[source.length];

        for (int i = 0; i < source.length; ++i) {
            ObjectList<CandidateNode> original = source[i];
            ObjectList<CandidateNode> selected = new ObjectList<CandidateNode>();
            filtered[i] = selected;

            for (int j = 0; j < original.size(); ++j) {
                if (null == predicate) {
                    selected.add(original.get(j));
                } else if (predicate.accept(((CandidateNode) original.get(j)).symbolValue, i, source.length)) {
                    selected.add(original.get(j));
                }
            }
        }

        return filtered;
    }

    // Check if any group is empty
    protected static boolean hasEmptyGroup(ObjectList<CandidateNode>[] groups) {
        // Having no groups at all also counts as empty, so combine and combineAll stop before any
        // later get(0) call.
        if (groups.length <= 0) {
            return true;
        }

        for (int i = 0; i < groups.length; ++i) {
            if (groups[i].size() <= 0) {
                return true;
            }
        }

        return false;
    }

    // Prune each candidate group into a new array
    protected static ObjectList<CandidateNode>[] copyGroups(ObjectList<CandidateNode>[] source) {
        // Each group is passed through pruneCandidates, so the new array holds only the anchor,
        // the strongest nodes and the nodes within the thresholds.
        ObjectList<CandidateNode>[] copy = new ObjectList[source.length];

        for (int i = 0; i < source.length; ++i) {
            copy[i] = pruneCandidates(source[i]);
        }

        return copy;
    }

    // Calculate quality score for a group
    protected static double computeScore(ObjectList<CandidateNode> group) {
        // A group with at most one node offers no alternative, so it scores zero and
        // selectBestCombinations never expands it.
        if (group.size() <= 1) {
            return 0.0;
        }

        double multiplier = 1.0;
        double base = 1.0;
        double minDeviation = 0.07;
        double maxDeviation = 0.8;
        float qualityDivergence = 0.07F;

        double result = 0.0;
        CandidateNode anchor = null;
        CandidateNode maxPosition = group.get(0);
        CandidateNode maxWeight = group.get(0);

        // anchor ends up as the last start node in the group. maxPosition and maxWeight keep the
        // first node that reaches each maximum, because the comparisons are strict.
        for (int i = 0; i < group.size(); ++i) {
            CandidateNode candidate = group.get(i);

            if (candidate.isStart) {
                anchor = candidate;
            }

            if (maxPosition.position < candidate.position) {
                maxPosition = candidate;
            }

            if (maxWeight.weight < candidate.weight) {
                maxWeight = candidate;
            }
        }

        // Without a start node, the node with the largest position stands in as the anchor.
        if (null == anchor) {
            anchor = maxPosition;
        }

        int posThreshold = anchor.position;
        if (null != anchor) {
            posThreshold = anchor.position;
        }

        float weightThreshold = maxWeight.weight;
        if (null != anchor) {
            weightThreshold = anchor.weight;
        }

        // A node counts as near the anchor when its position is at least 80 percent of the
        // anchor's and its weight is no more than 0.07 below it. For an anchor with position 10
        // and weight 0.9, the bounds come from 8.0 and 0.83.
        int minPosition = IntBits.toInt(posThreshold * maxDeviation, 14);
        float minWeight = weightThreshold - qualityDivergence;

        ObjectList<CandidateNode> selected = new ObjectList<CandidateNode>();
        selected.add(anchor);

        // maxPosition and every near node join the anchor, de-duplicated by symbol value, so a
        // node that shares the anchor's codeword is never counted.
        if (!containsCandidate(selected, maxPosition)) {
            selected.add(maxPosition);
        }

        for (int i = 0; i < group.size(); ++i) {
            CandidateNode candidate = group.get(i);

            if (minPosition <= candidate.position &&
                minWeight <= candidate.weight &&
                !containsCandidate(selected, candidate)) {
                selected.add(candidate);
            }
        }

        // The anchor is removed so that the sum below covers only the other selected nodes.
        selected.remove(anchor);

        // The score grows when the heaviest node outweighs the node with the largest position, and
        // with each rival whose weight is within 0.07 of the anchor. In the example above, a rival
        // of weight 0.85 adds 0.85 - 0.9 + 0.07 = 0.02; negative terms are clamped to zero.
        result += MathHelper.maxDouble(multiplier * (maxWeight.weight - maxPosition.weight), 0.0);

        for (int i = 0; i < selected.size(); ++i) {
            result += MathHelper.maxDouble(multiplier * (((CandidateNode) selected.get(i)).weight - anchor.weight + minDeviation), 0.0);
        }

        return result;
    }

    // Remove low-quality candidates from group
    protected static ObjectList<CandidateNode> pruneCandidates(ObjectList<CandidateNode> group) {
        double maxDeviation = 0.8;
        float qualityDivergence = 0.07F;

        ObjectList<CandidateNode> result = new ObjectList<CandidateNode>();

        if (group.size() < 0) {
            return result;
        }

        // A single node is returned unchanged in a new list.
        if (group.size() == 1) {
            result.addAll(group);
            return result;
        }

        CandidateNode anchor = null;
        CandidateNode maxPosition = group.get(0);
        CandidateNode maxWeight = group.get(0);

        for (int i = 0; i < group.size(); ++i) {
            CandidateNode candidate = group.get(i);

            if (candidate.isStart) {
                anchor = candidate;
            }

            if (maxPosition.position < candidate.position) {
                maxPosition = candidate;
            }

            if (maxWeight.weight < candidate.weight) {
                maxWeight = candidate;
            }
        }

        // The thresholds come from the anchor when there is one; otherwise position comes from
        // maxPosition and weight from maxWeight. For example, with no start node, a largest
        // position of 20 and a largest weight of 0.95 give bounds from 16.0 and 0.88.
        int posThreshold = maxPosition.position;
        if (null != anchor) {
            posThreshold = anchor.position;
        }

        float weightThreshold = maxWeight.weight;
        if (null != anchor) {
            weightThreshold = anchor.weight;
        }

        int minPosition = IntBits.toInt(posThreshold * maxDeviation, 14);
        float minWeight = weightThreshold - qualityDivergence;

        // viable collects the nodes that meet both bounds before the output is ordered.
        ObjectList<CandidateNode> viable = new ObjectList<CandidateNode>();

        for (int i = 0; i < group.size(); ++i) {
            CandidateNode candidate = group.get(i);

            if (minPosition <= candidate.position && minWeight <= candidate.weight) {
                viable.add(candidate);
            }
        }

        // Output order is anchor, then the node with the largest position, then the heaviest node,
        // then the remaining viable nodes; each is skipped if its symbol value is already present.
        // A null anchor is skipped because containsCandidate treats null as present.
        if (!containsCandidate(result, anchor)) {
            result.add(anchor);
        }

        if (!containsCandidate(result, maxPosition)) {
            result.add(maxPosition);
        }

        if (!containsCandidate(result, maxWeight)) {
            result.add(maxWeight);
        }

        for (int i = 0; i < viable.size(); ++i) {
            CandidateNode candidate = viable.get(i);
            if (!containsCandidate(result, candidate)) {
                result.add(candidate);
            }
        }

        return result;
    }

    /**
     * Matches by symbol value rather than by identity, so two nodes for the same codeword count as
     * one. A null node reports true, so callers never add a null.
     */
    protected static boolean containsCandidate(ObjectList<CandidateNode> group, CandidateNode node) {
        if (null == node) {
            return true;
        }

        for (int i = 0; i < group.size(); ++i) {
            if (group.get(i).symbolValue == node.symbolValue) {
                return true;
            }
        }

        return false;
    }

    // Find optimal subset of candidates
    protected static ObjectList<CandidateNode>[] selectBestCombinations(ObjectList<CandidateNode>[] groups, int limit) {
        // Every group first enters the result as a single node: its first start node or, if it has
        // none, its node with the largest position.
        ObjectList<CandidateNode>[] result = new ObjectList[groups.length];

        for (int i = 0; i < groups.length; ++i) {
            ObjectList<CandidateNode> group = groups[i];

            CandidateNode anchor = null;
            CandidateNode best = group.get(0);

            for (int j = 0; j < group.size(); ++j) {
                CandidateNode candidate = group.get(j);

                if (candidate.isStart) {
                    anchor = candidate;
                    break;
                }

                if (best.position < candidate.position) {
                    best = candidate;
                }
            }

            if (null == anchor) {
                anchor = best;
            }

            ObjectList<CandidateNode> singleton = new ObjectList<CandidateNode>();
            result[i] = singleton;
            singleton.add(anchor);
        }

        ObjectList<WeightedIndex> weighted = new ObjectList<WeightedIndex>();

        // Only groups with a positive computeScore can be expanded. Sorting and then reversing
        // puts the highest score first.
        for (int i = 0; i < groups.length; ++i) {
            double score = computeScore(groups[i]);
            if (0.0 < score) {
                weighted.add(new WeightedIndex(score, i));
            }
        }

        weighted.sort();
        weighted.reverse();

        // product tracks how many combinations the expanded groups yield, and expansion stops at
        // the first group that would push it past limit. With limit 12 and ranked sizes 3, 3, 2,
        // the first two groups are expanded (product 9), and the third and every group after it
        // stay single because 18 exceeds 12.
        int product = 1;

        for (int i = 0; i < weighted.size(); ++i) {
            WeightedIndex entry = weighted.get(i);
            ObjectList<CandidateNode> group = groups[entry.index];
            int size = group.size();

            if (limit < product * size) {
                break;
            }

            product *= size;
            ObjectList<CandidateNode> ranked = new ObjectList<CandidateNode>();
            // An expanded group takes all of its nodes in their stored order.
            result[entry.index] = ranked;
            ranked.addAll(group);
        }

        return result;
    }

    // Generate all valid combinations from candidate groups
    protected static ObjectList<CombinationResult> enumerateCombinations(ObjectList<CandidateNode>[] groups, CombinationValidator validator) {
        // limits holds each group's anchor position, which buildResult uses to scale each node's
        // weight.
        ObjectList<CombinationResult> results = new ObjectList<CombinationResult>();
        int[] limits = extractMaxValues(groups);
        int[] current = new int[groups.length];

        // totalCount is the product of the group sizes, so the loop visits each index tuple once.
        int totalCount = 1;
        for (int i = 0; i < groups.length; ++i) {
            totalCount *= groups[i].size();
        }

        for (int iteration = 0; iteration < totalCount; ++iteration) {
            CandidateNode[] combination = new CandidateNode[groups.length];

            for (int i = 0; i < current.length; ++i) {
                combination[i] = groups[i].get(current[i]);
            }

            CombinationResult candidate = buildResult(combination, validator, limits);
            if (null != candidate) {
                results.add(candidate);
            }

            // Advances current like an odometer, with group 0 changing fastest. For sizes 2 and 3
            // the order is (0,0), (1,0), (0,1), (1,1), (0,2), (1,2). cont drops to 0 when the last
            // index wraps, which ends the loop after the final tuple.
            int idx = 0;
            int cont = 1;

            while (true) {
                ++current[idx];
                if (current[idx] < groups[idx].size()) {
                    break;
                }

                current[idx] = 0;
                ++idx;
                if (current.length <= idx) {
                    cont = 0;
                    break;
                }
            }

            if (cont == 0) {
                break;
            }
        }

        return results;
    }

    /**
     * Returns each group's anchor position: that of the first start node if there is one,
     * otherwise the largest position in the group.
     */
    protected static int[] extractMaxValues(ObjectList<CandidateNode>[] groups) {
        int[] maxValues = new int[groups.length];

        for (int i = 0; i < groups.length; ++i) {
            ObjectList<CandidateNode> group = groups[i];
            CandidateNode anchor = null;
            CandidateNode maxPos = group.get(0);

            for (int j = 0; j < group.size(); ++j) {
                CandidateNode node = group.get(j);

                if (node.isStart) {
                    anchor = node;
                    break;
                }

                if (maxPos.position < node.position) {
                    maxPos = node;
                }
            }

            if (null == anchor) {
                anchor = maxPos;
            }

            maxValues[i] = anchor.position;
        }

        return maxValues;
    }

    protected static CombinationResult buildResult(CandidateNode[] nodes, CombinationValidator validator, int[] limits) {
        Integer[] codewords = new Integer[nodes.length];
        double average = 0.0;
        // minimum starts at 1.0, so quality never exceeds 1.0 even when every weight does.
        double minimum = 1.0;

        for (int i = 0; i < nodes.length; ++i) {
            CandidateNode node = nodes[i];
            codewords[i] = node.symbolValue;
            // Each weight is scaled by log(position) divided by log(limit), with the divisor held
            // at 1.0 or more. A node whose position equals its group's limit keeps its full weight
            // when that log is at least 1.
            average += node.weight * (float) (MathHelper.log(node.position) / MathHelper.maxDouble(MathHelper.log(limits[i]), 1.0));
            minimum = MathHelper.minDouble(minimum, node.weight);
        }

        average /= codewords.length;

        // Both scores are computed before the validator runs; a rejected sequence yields null,
        // which callers skip.
        if (null != validator && !validator.isValid(codewords)) {
            return null;
        }

        return new CombinationResult(codewords, (float) minimum, (float) average);
    }

    /**
     * Takes each group's anchor, the same node whose position extractMaxValues reports, so each
     * node's position equals its own limit.
     */
    protected static CombinationResult pickLongestCombination(ObjectList<CandidateNode>[] groups, CombinationValidator validator) {
        CandidateNode[] nodes = new CandidateNode[groups.length];
        int[] maxLengths = extractMaxValues(groups);

        for (int i = 0; i < groups.length; ++i) {
            ObjectList<CandidateNode> group = groups[i];
            CandidateNode anchor = null;
            CandidateNode maxPos = group.get(0);

            for (int j = 0; j < group.size(); ++j) {
                CandidateNode node = group.get(j);

                if (node.isStart) {
                    anchor = node;
                    break;
                }

                if (maxPos.position < node.position) {
                    maxPos = node;
                }
            }

            if (null == anchor) {
                anchor = maxPos;
            }

            nodes[i] = anchor;
        }

        return buildResult(nodes, validator, maxLengths);
    }

    /**
     * Takes the heaviest node in each group, the first one on ties, but still scales against the
     * anchor positions from extractMaxValues.
     */
    protected static CombinationResult pickHeaviestCombination(ObjectList<CandidateNode>[] groups, CombinationValidator validator) {
        CandidateNode[] nodes = new CandidateNode[groups.length];
        int[] maxLengths = extractMaxValues(groups);

        for (int i = 0; i < groups.length; ++i) {
            ObjectList<CandidateNode> group = groups[i];
            CandidateNode maxWeight = group.get(0);

            for (int j = 0; j < group.size(); ++j) {
                CandidateNode node = group.get(j);
                if (maxWeight.weight < node.weight) {
                    maxWeight = node;
                }
            }

            nodes[i] = maxWeight;
        }

        return buildResult(nodes, validator, maxLengths);
    }

    /**
     * Only the plain space character counts; tabs and other whitespace do not.
     */
    protected static boolean isSpaceChar(char c) {
        switch (c) {
            case ' ':

                return true;
        }
        return false;
    }

    // Count space characters in token
    protected static int countSpaces(String token) {
        int count = 0;
        for (int i = 0; i < token.length(); ++i) {
            if (isSpaceChar(token.charAt(i))) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Accepts text made only of letters, digits and spaces, with at most two spaces, and an empty
     * string passes. For example, "AB 12 C" has two spaces and passes, while "A B C D" has three
     * and fails.
     */
    protected static boolean isValidCharset(String token) {
        for (int i = 0; i < token.length(); ++i) {
            char c = token.charAt(i);
            if (!CharClass.isLetter(c) && !CharClass.isDigit(c) && !isSpaceChar(c)) {
                return false;
            }
        }

        if (2 < countSpaces(token)) {
            return false;
        }

        return true;
    }

    /**
     * Text starting with "<FNC1>" must be all digits once every "<FNC1>" marker is removed, so
     * "<FNC1>0123<FNC1>45" passes. Other text may hold only digits and parentheses and needs at
     * least one of each parenthesis, so "(01)0123" passes and "0123" fails.
     */
    protected static boolean isValidFnc1Text(String text) {
        if (0 == StringUtils.indexOf(text, "<FNC1>")) {
            String cleaned = StringUtils.replace(text, "<FNC1>", "");
            for (int i = 0; i < cleaned.length(); ++i) {
                if (!CharClass.isDigit(cleaned.charAt(i))) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < text.length(); ++i) {
                char c = text.charAt(i);
                if (!CharClass.isDigit(c) && c != '(' && c != ')') {
                    return false;
                }
            }

            if (StringUtils.indexOf(text, "(") < 0) {
                return false;
            }

            if (StringUtils.indexOf(text, ")") < 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Keeps the candidates whose text passes either the plain character rule or the FNC1 rule, in
     * input order.
     */
    protected static ObjectList<Candidate2> filterValidCandidates(ObjectList<Candidate2> candidates) {
        ObjectList<Candidate2> result = new ObjectList<Candidate2>();

        for (int i = 0; i < candidates.size(); ++i) {
            Candidate2 candidate = candidates.get(i);
            if (isValidCharset(candidate.text) || isValidFnc1Text(candidate.text)) {
                result.add(candidate);
            }
        }

        return result;
    }

    /**
     * Keeps every candidate whose ids length equals the maximum, so all ties survive; an empty
     * input yields an empty list.
     */
    public static ObjectList<Candidate2> filterLongestCandidates(ObjectList<Candidate2> candidates) {
        ObjectList<Candidate2> result = new ObjectList<Candidate2>();
        if (candidates.size() <= 0) {
            return result;
        }

        int maxLen = candidates.get(0).ids.length;
        for (int i = 0; i < candidates.size(); ++i) {
            maxLen = MathHelper.maxInt(maxLen, candidates.get(i).ids.length);
        }

        for (int i = 0; i < candidates.size(); ++i) {
            if (maxLen <= candidates.get(i).ids.length) {
                result.add(candidates.get(i));
            }
        }

        return result;
    }

    /**
     * Returns the candidate with the largest avgWidth, the first one on ties, or null for an empty
     * list.
     */
    protected static Candidate2 findBestCandidate(ObjectList<Candidate2> candidates) {
        Candidate2 result = null;
        if (candidates.size() <= 0) {
            return result;
        }

        Candidate2 maxCandidate = candidates.get(0);
        for (int i = 0; i < candidates.size(); ++i) {
            Candidate2 candidate = candidates.get(i);
            if (maxCandidate.avgWidth < candidate.avgWidth) {
                maxCandidate = candidate;
            }
        }

        return maxCandidate;
    }

    /**
     * Same length filter as filterLongestCandidates, applied to the codes arrays.
     */
    protected static ObjectList<ResolverBase.MatchResult> filterLongestScores(ObjectList<ResolverBase.MatchResult> results) {
        ObjectList<ResolverBase.MatchResult> filtered = new ObjectList<ResolverBase.MatchResult>();
        if (results.size() <= 0) {
            return filtered;
        }

        int maxLen = results.get(0).codes.length;
        for (int i = 0; i < results.size(); ++i) {
            maxLen = MathHelper.maxInt(maxLen, results.get(i).codes.length);
        }

        for (int i = 0; i < results.size(); ++i) {
            if (maxLen <= results.get(i).codes.length) {
                filtered.add(results.get(i));
            }
        }

        return filtered;
    }

    /**
     * Checks the prefix text against the same two character rules.
     */
    protected static ObjectList<ResolverBase.MatchResult> filterValidScores(ObjectList<ResolverBase.MatchResult> results) {
        ObjectList<ResolverBase.MatchResult> filtered = new ObjectList<ResolverBase.MatchResult>();

        for (int i = 0; i < results.size(); ++i) {
            ResolverBase.MatchResult result = results.get(i);
            if (isValidCharset(result.prefix) || isValidFnc1Text(result.prefix)) {
                filtered.add(result);
            }
        }

        return filtered;
    }

    /**
     * The highest threshold wins, the first one on ties; returns null when the list is empty.
     */
    protected static ResolverBase.MatchResult findBestScore(ObjectList<ResolverBase.MatchResult> results) {
        ResolverBase.MatchResult result = null;
        if (results.size() <= 0) {
            return result;
        }

        ResolverBase.MatchResult maxScore = results.get(0);
        for (int i = 0; i < results.size(); ++i) {
            ResolverBase.MatchResult entry = results.get(i);
            if (maxScore.threshold < entry.threshold) {
                maxScore = entry;
            }
        }

        return maxScore;
    }

    /**
     * Restricts the input to the longest results and prefers those with valid prefix text. If none
     * qualify it falls back to all of the longest, so a result is returned whenever the input is
     * non-empty.
     */
    public static ResolverBase.MatchResult selectBestScore(ObjectList<ResolverBase.MatchResult> results) {
        ResolverBase.MatchResult result = null;
        ObjectList<ResolverBase.MatchResult> longest = filterLongestScores(results);
        ObjectList<ResolverBase.MatchResult> valid = filterValidScores(longest);

        if (0 < valid.size()) {
            result = findBestScore(valid);
        } else {
            result = findBestScore(longest);
        }

        return result;
    }

    /**
     * Same as selectBestScore without the prefix text check.
     */
    public static ResolverBase.MatchResult selectLongestScore(ObjectList<ResolverBase.MatchResult> results) {
        ObjectList<ResolverBase.MatchResult> longest = filterLongestScores(results);
        ResolverBase.MatchResult result = findBestScore(longest);
        return result;
    }

    /**
     * Same steps for Candidate2: longest ids first, then valid text if any candidate has it, then
     * the widest.
     */
    public static Candidate2 selectBestCandidate(ObjectList<Candidate2> candidates) {
        Candidate2 result = null;
        ObjectList<Candidate2> longest = filterLongestCandidates(candidates);
        ObjectList<Candidate2> valid = filterValidCandidates(longest);

        if (0 < valid.size()) {
            result = findBestCandidate(valid);
        } else {
            result = findBestCandidate(longest);
        }

        return result;
    }

    /**
     * Skips the text check and takes the widest of the longest candidates.
     */
    public static Candidate2 selectLongestCandidate(ObjectList<Candidate2> candidates) {
        ObjectList<Candidate2> longest = filterLongestCandidates(candidates);
        Candidate2 result = findBestCandidate(longest);
        return result;
    }

    /**
     * Returns 0 for an empty list.
     */
    public static int maxCodewordLength(ObjectList<Candidate2> candidates) {
        int maxLen = 0;
        for (int i = 0; i < candidates.size(); ++i) {
            maxLen = MathHelper.maxInt(maxLen, candidates.get(i).ids.length);
        }
        return maxLen;
    }

    /**
     * Returns null when any filtered group is empty or when the validator rejects the anchor
     * sequence; no enumeration is done here.
     */
    public static CombinationResult combine(ObjectList<MatchSet> matches, CandidateFilter filter, CombinationValidator validator) {
        CombinationResult result = null;

        ObjectList<CandidateNode>[] candidates = toCandidateGroups(matches);
        ObjectList<CandidateNode>[] filtered = filterGroups(candidates, filter);

        if (hasEmptyGroup(filtered)) {
            return result;
        }

        result = pickLongestCombination(filtered, validator);
        return result;
    }

    /**
     * Results are appended in a fixed order: the anchor sequence, the heaviest sequence, then
     * every validated combination from the pruned and limit-bounded groups. Entries are not
     * de-duplicated, so the same codewords can appear more than once.
     */
    public static ObjectList<CombinationResult> combineAll(ObjectList<MatchSet> matches, int limit,
            CandidateFilter filter, CombinationValidator validator) {
        ObjectList<CombinationResult> allResults = new ObjectList<CombinationResult>();

        ObjectList<CandidateNode>[] candidates = toCandidateGroups(matches);
        ObjectList<CandidateNode>[] filtered = filterGroups(candidates, filter);

        if (hasEmptyGroup(filtered)) {
            return allResults;
        }

        CombinationResult res = pickLongestCombination(filtered, validator);
        if (null != res) {
            allResults.add(res);
        }

        res = pickHeaviestCombination(filtered, validator);
        if (null != res) {
            allResults.add(res);
        }

        // Pruning shrinks each group first, and selectBestCombinations expands only the
        // top-scoring groups while their size product stays within limit. As a result, at most
        // limit combinations are enumerated when limit is at least 1.
        allResults.addAll(enumerateCombinations(selectBestCombinations(copyGroups(filtered), limit), validator));
        return allResults;
    }
}
