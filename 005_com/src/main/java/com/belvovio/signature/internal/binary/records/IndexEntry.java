package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

   /**
     * Represents a key/value pair of an entry index.
     */
    public final class IndexEntry 
    {
        private long key;
        private long value;
        private LongAccessor referencedRecord;

        /**
         * Initializes a new instance of the IndexEntry class.
         *
         * @param key   The key.
         * @param value The offset of the record linked to the key.
         */
        public IndexEntry(long key, long value)
        {
            this.key = key;
            this.value = value;
        }

        public long getKey()
        {
            return key;
        }

        public long getValue()
        {
            return value;
        }

        /**
         * Once a non-null record is assigned, any further call throws BaseException, even with the
         * same record.
         */
        public void setReferencedRecord(LongAccessor referencedRecord)
        {
            if (this.referencedRecord != null)
                throw new BaseException("m_referencedRecord is assigned already.");

            this.referencedRecord = referencedRecord;
        }
    }
