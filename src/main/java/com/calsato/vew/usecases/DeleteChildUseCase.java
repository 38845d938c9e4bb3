package com.calsato.vew.usecases;

import com.calsato.vew.repository.UserRepository;

/**
 * Removes a child from the account, then resyncs the local user list.
 */
public class DeleteChildUseCase extends BaseUseCase {
    private final UserRepository userRepository;

    public DeleteChildUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * Returns 0 on success, otherwise the code from toErrorCode.
     */
    public int deleteChild(String id) {
        try {
            userRepository.deleteUser(id);
            return 0;
        } catch (Exception ex) {
            return toErrorCode(ex);
        }
    }
}
